/*
 * Carries a VR event across Binder as an int type plus a protobuf payload serialized to bytes.
 * writeToParcel writes the type and then the bytes. The private Parcel constructor, reached
 * through CREATOR, reads them back in that order and parses the bytes into a VrEventProto.
 */
package com.google.vr.vrcore.logging.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.common.logging.nano.VrEventProto;
import com.google.protobuf.nano.MessageNano;

/**
 * VrEvent is a parcelable wrapper that holds the event type and the serialized event payload.
 */
public class VrEvent implements Parcelable {

    /**
     * Tag used only for the log line written when payload parsing fails.
     */
    private static final String TAG = "b";

    private int type;
    private VrEventProto payload;

    /**
     * Reads the type first, then the byte array, mirroring writeToParcel.
     */
    private VrEvent(Parcel in) {
        type = in.readInt();
        try {
            byte[] serialized = in.createByteArray();
            // A zero-length array means no payload, so payload stays null. Any exception while
            // reading or parsing is logged and also leaves payload null, and the event is still
            // built with its type.
            if (serialized.length > 0) {
                payload = MessageNano.mergeFrom(new VrEventProto(), serialized);
            }
        } catch (Exception e) {
            Log.i(TAG, "Logging with empty VREvent. Error: " + e);
        }
    }

    public static final Creator<VrEvent> CREATOR = new Creator<VrEvent>() {
        @Override
        public VrEvent createFromParcel(Parcel in) {
            return new VrEvent(in);
        }

        @Override
        public VrEvent[] newArray(int size) {
            return new VrEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(type);
        // A null payload is sent as a zero-length array, which the Parcel constructor reads back
        // as no payload.
        dest.writeByteArray(payload != null ? VrEventProto.toByteArray(payload) : new byte[0]);
    }
}
