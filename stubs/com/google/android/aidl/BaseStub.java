// Stand-in for the AIDL support library's BaseStub: the service side of a binder interface.
package com.google.android.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {

    protected BaseStub() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Hands the binder's own transactions (interface, dump, ping ...) to Binder and returns true; for an
     * interface call, checks the caller's interface token against the descriptor this stub is attached under
     * and returns false so that the subclass reads the arguments.
     */
    protected boolean routeToSuperOrEnforceInterface(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}
