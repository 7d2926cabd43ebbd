/*
 * Defines a Binder contract for sending one VR event or a batch of events to a logging service.
 * Both calls are one-way. The Proxy writes a Parcel and sends it without waiting, and the Stub
 * reads the events and calls the implementation without writing any reply. VrEvent.CREATOR
 * rebuilds the events on the service side. The descriptor string and transaction codes tie the two
 * sides together.
 */
package com.google.vr.vrcore.logging.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/**
 * Logging service interface.
 */
public interface LoggingService extends IInterface {

    /**
     * Log a single event.
     *
     * @param vrEvent The event to be logged.
     */
    void logEvent(VrEvent vrEvent) throws RemoteException;

    /**
     * Batch log events.
     *
     * @param vrEvents An array of events to be logged.
     */
    void logEvents(VrEvent[] vrEvents) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends BaseStub implements LoggingService {

        /**
         * Cast an IBinder object into a {@link LoggingService} interface, generating a
         * proxy if needed.
         */
        public static LoggingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Must match the descriptor given to BaseProxy in the Proxy constructor, or
            // same-process lookups fall back to a Proxy.
            IInterface iin = binder.queryLocalInterface("com.google.vr.vrcore.logging.api.IVrCoreLoggingService");
            if (iin instanceof LoggingService) {
                return (LoggingService) iin;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (routeToSuperOrEnforceInterface(code, data, reply, flags)) {
                return true;
            }
            switch (code) {
                case TRANSACTION_logEvent: {
                    // No reply is written because the Proxy sends this call one-way and never
                    // reads a reply.
                    logEvent(Codecs.createParcelable(data, VrEvent.CREATOR));
                    return true;
                }
                case TRANSACTION_logEvents: {
                    // createTypedArray uses VrEvent.CREATOR for each element and pairs with
                    // writeTypedArray on the Proxy side.
                    logEvents(data.createTypedArray(VrEvent.CREATOR));
                    return true;
                }
            }
            return false;
        }

        public static class Proxy extends BaseProxy implements LoggingService {

            Proxy(IBinder remote) {
                super(remote, "com.google.vr.vrcore.logging.api.IVrCoreLoggingService");
            }

            @Override
            public void logEvent(VrEvent vrEvent) throws RemoteException {
                Parcel data = obtainAndWriteInterfaceToken();
                Codecs.writeParcelable(data, vrEvent);
                // transactOneway returns without waiting, so there is no reply Parcel to read or
                // recycle.
                transactOneway(TRANSACTION_logEvent, data);
            }

            @Override
            public void logEvents(VrEvent[] vrEvents) throws RemoteException {
                Parcel data = obtainAndWriteInterfaceToken();
                // A flags value of 0 is passed to each event's writeToParcel.
                data.writeTypedArray(vrEvents, 0);
                transactOneway(TRANSACTION_logEvents, data);
            }
        }

        /**
         * Offsets 1 and 2 from FIRST_CALL_TRANSACTION; the service must use the same values.
         */
        static final int TRANSACTION_logEvent = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_logEvents = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }

}
