/*
 * Bundles what a check-in step carries (a location, a radius, the check-in type, package and
 * booking ids, event name, QR string, event id and the mIsPt flag) and passes it between Android
 * components as a Parcelable. The fields have no Gson mapping and are set directly by callers. The
 * Parcel constructor reads the ten values in the exact order writeToParcel writes them.
 */
package com.telderix.cobranded.model.checkin;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckInParseData implements Parcelable {
    public static final Creator<CheckInParseData> CREATOR = new Creator<CheckInParseData>() {
        @Override
        public CheckInParseData createFromParcel(Parcel in) {
            return new CheckInParseData(in);
        }

        @Override
        public CheckInParseData[] newArray(int size) {
            return new CheckInParseData[size];
        }
    };
    public double mLatitude;
    public double mLongitude;
    /**
     * Starts at 30 unless a caller changes it; the parcel carries the current value, so a rebuilt
     * object keeps what was written, not the default.
     */
    public int mRadius = 30;
    public String mCheckInType;
    public String mCheckInPackageId;
    public String mCheckInEventName;
    public String mCheckInQrCode;
    public String mBookingPackageId;
    public String mEventId;
    /**
     * A boxed Boolean, so null can mean unset; that is why it is written with writeValue instead
     * of a byte.
     */
    public Boolean mIsPt;

    public CheckInParseData() {

    }

    /**
     * A field added here must be added at the same position in writeToParcel, or every value after
     * it is misread.
     */
    protected CheckInParseData(Parcel in) {
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mRadius = in.readInt();
        mCheckInType = in.readString();
        mCheckInPackageId = in.readString();
        mCheckInEventName = in.readString();
        mCheckInQrCode = in.readString();
        mBookingPackageId = in.readString();
        mEventId = in.readString();
        // readValue gives back the Boolean or null exactly as writeValue stored it, so an unset
        // flag stays null.
        mIsPt = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeInt(mRadius);
        dest.writeString(mCheckInType);
        dest.writeString(mCheckInPackageId);
        dest.writeString(mCheckInEventName);
        dest.writeString(mCheckInQrCode);
        dest.writeString(mBookingPackageId);
        dest.writeString(mEventId);
        dest.writeValue(mIsPt);
    }
}
