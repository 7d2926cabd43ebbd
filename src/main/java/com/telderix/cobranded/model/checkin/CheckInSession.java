/*
 * Serializable Gson model of one check-in entry, used both for sessions and for packages in
 * CheckInListingData. It holds start, end and creation times, name, ids, type, source, QR string
 * and image URL, and an optional mIsPt flag.
 */
package com.telderix.cobranded.model.checkin;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckInSession implements Serializable {
    /**
     * JSON startDate and endDate fill fields named with Time; both are longs and 0 when absent.
     */
    @SerializedName("startDate")
    public long mStartTime;

    @SerializedName("endDate")
    public long mEndTime;

    @SerializedName("createdAt")
    public long mCreatedAt;

    @SerializedName("name")
    public String mName;

    @SerializedName("id")
    public String mId;

    @SerializedName("type")
    public String mType;

    @SerializedName("source")
    public String mSource;

    @SerializedName("eventId")
    public String mEventId;

    @SerializedName("packageId")
    public String mPackageId;

    @SerializedName("qr")
    public String mQrCode;

    @SerializedName("bookingPackageId")
    public String mBookingPackageId;

    @SerializedName("qrImageUrl")
    public String mQrCodeImage;

    /**
     * Boxed so a missing isPt stays null instead of false; CheckInParseData.mIsPt uses the same
     * type.
     */
    @SerializedName("isPt")
    public Boolean mIsPt;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
