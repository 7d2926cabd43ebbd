/*
 * Defines a Binder contract for asking a controller service whether it has a feature, reading a
 * controller's status and registering a listener for a controller. The Stub runs on the service
 * side. It unpacks each incoming transaction and calls the matching abstract method. The Proxy
 * runs on the caller side. It writes the arguments into a Parcel, sends the transaction and reads
 * the result back. Both sides must agree on the descriptor string, the transaction codes and the
 * order of values in each Parcel.
 */
package com.google.vr.vrcore.controller.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/**
 * Service that provides controller functionality to applications.
 */
public interface ControllerService extends IInterface {
  boolean hasFeature(String feature) throws RemoteException;

  int getStatus(int controllerId) throws RemoteException;

  boolean registerListener(int controllerId, String packageName, ControllerListener listener) throws RemoteException;

  /**
   * Local-side IPC implementation stub class.
   */
  abstract class Stub extends BaseStub implements ControllerService {
    /**
     * Cast an IBinder object into a {@link ControllerService} interface, generating a
     * proxy if needed.
     */
    public static ControllerService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      // Returns the object itself when the binder belongs to this process, so calls skip
      // marshalling. Any other binder gets wrapped in a Proxy. The descriptor must match the one
      // the Proxy passes to BaseProxy.
      IInterface iin = binder.queryLocalInterface("com.google.vr.vrcore.controller.api.IControllerService");
      if (iin instanceof ControllerService) {
        return (ControllerService) iin;
      }
      return new Proxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // A true result ends handling here, before any argument is read from the Parcel.
      if (routeToSuperOrEnforceInterface(code, data, reply, flags)) {
        return true;
      }
      switch (code) {
        case TRANSACTION_getStatus: {
          // Arguments are read in the same order the Proxy wrote them.
          int controllerId = data.readInt();
          int result = getStatus(controllerId);
          // The no-exception marker comes before the result because the Proxy reads the exception
          // state before it reads the value.
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
        case TRANSACTION_registerListener: {
          int controllerId = data.readInt();
          String packageName = data.readString();
          // The listener arrives as a raw binder and is turned back into an interface, local or
          // proxied, through ControllerListener.Stub.asInterface.
          ControllerListener listener = ControllerListener.Stub.asInterface(data.readStrongBinder());
          boolean result = registerListener(controllerId, packageName, listener);
          reply.writeNoException();
          Codecs.writeBoolean(reply, result);
          return true;
        }
        case TRANSACTION_hasFeature: {
          String feature = data.readString();
          boolean result = hasFeature(feature);
          reply.writeNoException();
          Codecs.writeBoolean(reply, result);
          return true;
        }
      }
      // Codes not listed here are reported as unhandled.
      return false;
    }

    public static class Proxy extends BaseProxy implements ControllerService {
      Proxy(IBinder remote) {
        super(remote, "com.google.vr.vrcore.controller.api.IControllerService");
      }

      @Override public boolean hasFeature(String feature) throws RemoteException {
        // Each Proxy call follows the same sequence: write the interface token, write the
        // arguments, transact, read the result, then recycle the reply.
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(feature);
        Parcel reply = transactAndReadException(TRANSACTION_hasFeature, data);
        // Codecs.createBoolean here pairs with Codecs.writeBoolean on the Stub side.
        boolean result = Codecs.createBoolean(reply);
        reply.recycle();
        return result;
      }

      @Override public int getStatus(int controllerId) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(controllerId);
        Parcel reply = transactAndReadException(TRANSACTION_getStatus, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
      }

      @Override public boolean registerListener(int controllerId, String packageName, ControllerListener listener)
          throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(controllerId);
        data.writeString(packageName);
        // Written as a strong binder so the Stub side can rebuild it with readStrongBinder.
        Codecs.writeStrongBinder(data, listener);
        Parcel reply = transactAndReadException(TRANSACTION_registerListener, data);
        boolean result = Codecs.createBoolean(reply);
        reply.recycle();
        return result;
      }
    }

    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION (0, 4 and 5). For example, hasFeature is
     * FIRST_CALL_TRANSACTION + 5, and the caller and service must use the same values. This Stub
     * handles no code at offsets 1 to 3.
     */
    static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_hasFeature = (IBinder.FIRST_CALL_TRANSACTION + 5);
  }
}
