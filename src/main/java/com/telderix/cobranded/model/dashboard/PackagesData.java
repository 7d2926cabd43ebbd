/*
 * Gson and Parcelable model of one booked package: identifiers, name, description, type, price,
 * start, end and creation timestamps, two nested Duration blocks and personal-training session
 * counters. Instances are read from JSON and then carried through Parcels, so writeToParcel and
 * the Parcel constructor must keep the same field order. Duration nests a DurationValue, giving a
 * three-level parcel chain in which each level hands off to the next through writeParcelable and
 * readParcelable.
 */
package com.telderix.cobranded.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PackagesData implements Parcelable {

    @SerializedName(value = "packageId")
    public String mPackageId;

    @SerializedName(value = "bookingId")
    public String mBookingId;

    /**
     * The JSON key id maps here, separate from packageId and bookingId, so three distinct
     * identifiers sit on one object.
     */
    @SerializedName(value = "id")
    public String mBookingPackageId;

    @SerializedName(value = "name")
    public String mPackageName;

    @SerializedName(value = "description")
    public String mPackageDescription;

    @SerializedName(value = "type")
    public String mPackageType;

    @SerializedName(value = "offeredPrice")
    public float mOfferedPrice;

    @SerializedName(value = "startDate")
    public long mStartDate;

    @SerializedName(value = "endDate")
    public long mEndDate;

    @SerializedName(value = "createdAt")
    public long mCreatedAt;

    @SerializedName(value = "duration")
    public Duration mDuration;

    /**
     * The sessions key reuses the Duration type, so a session allowance has the same classesCount
     * plus DurationValue shape as the package duration.
     */
    @SerializedName(value = "sessions")
    public Duration mSession;

    /**
     * Counters and the PT flag are boxed, so a key absent from the JSON stays null instead of
     * defaulting to 0 or false.
     */
    @SerializedName(value = "sessionUsageCount")
    public Integer mSessionUsageCount;

    @SerializedName(value = "isPt")
    public Boolean mIsPt;

    @SerializedName(value = "totalPTSessions")
    public Integer mTotalPtSessions;

    @SerializedName(value = "absentPTSessions")
    public Integer mAbsentPtSessions;

    @SerializedName(value = "completedPTSessions")
    public Integer mCompletedPtSessions;

    public String mPaymentStatus;

    public PackagesData() {

    }

    protected PackagesData(Parcel in) {
        mPackageId = in.readString();
        mBookingId = in.readString();
        mBookingPackageId = in.readString();
        mPackageName = in.readString();
        mPackageDescription = in.readString();
        mPackageType = in.readString();
        mOfferedPrice = in.readFloat();
        mStartDate = in.readLong();
        mEndDate = in.readLong();
        mCreatedAt = in.readLong();
        // Both Duration fields load with Duration's class loader; a null written by
        // writeParcelable comes back as null.
        mDuration = in.readParcelable(Duration.class.getClassLoader());
        mSession = in.readParcelable(Duration.class.getClassLoader());
        // readValue returns the boxed object or null, matching the writeValue calls, so nullable
        // counters survive the round trip.
        mSessionUsageCount = (Integer) in.readValue(Integer.class.getClassLoader());
        mIsPt = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mTotalPtSessions = (Integer) in.readValue(Integer.class.getClassLoader());
        mAbsentPtSessions = (Integer) in.readValue(Integer.class.getClassLoader());
        mCompletedPtSessions = (Integer) in.readValue(Integer.class.getClassLoader());
        mPaymentStatus = in.readString();
    }

    public static final Creator<PackagesData> CREATOR = new Creator<PackagesData>() {
        @Override
        public PackagesData createFromParcel(Parcel source) {
            return new PackagesData(source);
        }

        @Override
        public PackagesData[] newArray(int size) {
            return new PackagesData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mPackageId);
        parcel.writeString(mBookingId);
        parcel.writeString(mBookingPackageId);
        parcel.writeString(mPackageName);
        parcel.writeString(mPackageDescription);
        parcel.writeString(mPackageType);
        parcel.writeFloat(mOfferedPrice);
        parcel.writeLong(mStartDate);
        parcel.writeLong(mEndDate);
        parcel.writeLong(mCreatedAt);
        // The flags argument is passed down unchanged, so the nested Duration and its
        // DurationValue see the same write flags.
        parcel.writeParcelable(mDuration, i);
        parcel.writeParcelable(mSession, i);
        parcel.writeValue(mSessionUsageCount);
        parcel.writeValue(mIsPt);
        parcel.writeValue(mTotalPtSessions);
        parcel.writeValue(mAbsentPtSessions);
        parcel.writeValue(mCompletedPtSessions);
        parcel.writeString(mPaymentStatus);
    }

    /**
     * Static nested Parcelable: an int class count followed by a DurationValue that may be null,
     * written and read in that order.
     */
    public static class Duration implements Parcelable {
        @SerializedName(value = "classesCount")
        public int mClassCount;

        @SerializedName(value = "duration")
        public DurationValue mDurationValue;

        public Duration() {

        }

        protected Duration(Parcel in) {
            mClassCount = in.readInt();
            mDurationValue = in.readParcelable(DurationValue.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mClassCount);
            dest.writeParcelable(mDurationValue, flags);
        }

        public static final Creator<Duration> CREATOR = new Creator<Duration>() {
            @Override
            public Duration createFromParcel(Parcel source) {
                return new Duration(source);
            }

            @Override
            public Duration[] newArray(int size) {
                return new Duration[size];
            }
        };
    }
}
