/*
 * Models a check-in response: a status flag, one Package holding booking and package ids, and a
 * list of CheckInEvents, each with start and end times, name, QR string and id. Gson fills the
 * fields from JSON, and Parcelable lets the whole tree pass between Android components. Every
 * writeToParcel writes its fields in a fixed order, and the matching protected Parcel constructor,
 * reached through its CREATOR, reads them back in that same order. The outer object embeds the
 * package with writeParcelable and the events with writeTypedList, so both nested classes must
 * keep their own CREATOR.
 */
package com.telderix.cobranded.model.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckInEventResponse implements Parcelable {
    /**
     * Android finds this static CREATOR by name to rebuild instances; createFromParcel delegates
     * to the Parcel constructor and newArray only allocates.
     */
    public static final Creator<CheckInEventResponse> CREATOR = new Creator<CheckInEventResponse>() {
        @Override
        public CheckInEventResponse createFromParcel(Parcel in) {
            return new CheckInEventResponse(in);
        }

        @Override
        public CheckInEventResponse[] newArray(int size) {
            return new CheckInEventResponse[size];
        }
    };

    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("package")
    public Package mPackage;

    @SerializedName("events")
    public ArrayList<CheckInEvents> mEventList;

    /**
     * Used by Gson and callers; fields stay false and null until set.
     */
    public CheckInEventResponse() {

    }

    /**
     * Reads status, package, then the event list, exactly as writeToParcel writes them; changing
     * the order on one side only corrupts every later field.
     */
    protected CheckInEventResponse(Parcel in) {
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        mStatus = in.readByte() != 0;
        // Package's class loader lets readParcelable find its CREATOR; a package written as null
        // reads back as null.
        mPackage = in.readParcelable(Package.class.getClassLoader());
        // Each element is rebuilt through CheckInEvents.CREATOR, and a list written as null comes
        // back as null rather than empty.
        mEventList = in.createTypedArrayList(CheckInEvents.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mStatus ? 1 : 0));
        dest.writeParcelable(mPackage, flags);
        // writeTypedList stores elements without class names, which is why the reader has to name
        // the CREATOR itself.
        dest.writeTypedList(mEventList);
    }

    public static class Package implements Parcelable {
        public static final Creator<Package> CREATOR = new Creator<Package>() {
            @Override
            public Package createFromParcel(Parcel in) {
                return new Package(in);
            }

            @Override
            public Package[] newArray(int size) {
                return new Package[size];
            }
        };

        @SerializedName("bookingPackageId")
        public String mBookingPackageId;

        @SerializedName("packageId")
        public String mPackageId;

        public Package() {

        }

        /**
         * The booking package id is read first, then the package id, matching writeToParcel below.
         */
        protected Package(Parcel in) {
            mBookingPackageId = in.readString();
            mPackageId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mBookingPackageId);
            dest.writeString(mPackageId);
        }
    }

    public static class CheckInEvents implements Parcelable {
        /**
         * startDate and endDate arrive as long numbers; a missing key leaves 0.
         */
        @SerializedName("startDate")
        public long mStartDate;

        @SerializedName("endDate")
        public long mEndDate;

        @SerializedName("name")
        public String mEventName;

        /**
         * The JSON key here is qr, while AttendanceCheckIn reads its QR string from qrCode.
         */
        @SerializedName("qr")
        public String mQrCode;
        @SerializedName("id")
        public String mEventId;

        public static final Creator<CheckInEvents> CREATOR = new Creator<CheckInEvents>() {
            @Override
            public CheckInEvents createFromParcel(Parcel in) {
                return new CheckInEvents(in);
            }

            @Override
            public CheckInEvents[] newArray(int size) {
                return new CheckInEvents[size];
            }
        };

        public CheckInEvents() {
        }

        /**
         * Reads start, end, name, QR, then id, the same order as writeToParcel; a new field must
         * go in at the same spot on both sides.
         */
        protected CheckInEvents(Parcel in) {
            mStartDate = in.readLong();
            mEndDate = in.readLong();
            mEventName = in.readString();
            mQrCode = in.readString();
            mEventId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(mStartDate);
            dest.writeLong(mEndDate);
            dest.writeString(mEventName);
            dest.writeString(mQrCode);
            dest.writeString(mEventId);
        }
    }
}
