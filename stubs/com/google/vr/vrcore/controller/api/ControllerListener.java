// Stand-in for the VR core's ControllerListener binder interface, that ControllerService.registerListener takes.
package com.google.vr.vrcore.controller.api;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.BaseStub;

/**
 * No callback methods are declared, so neither Stub nor Proxy carries any controller call across
 * the binder.
 */
public interface ControllerListener extends IInterface {

    abstract class Stub extends BaseStub implements ControllerListener {

        static final String DESCRIPTOR = "com.google.vr.vrcore.controller.api.IControllerListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ControllerListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ControllerListener) {
                return (ControllerListener) iin;
            }
            return new Proxy(binder);
        }

        public static class Proxy extends BaseProxy implements ControllerListener {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
