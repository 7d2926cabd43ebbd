/*
 * Gson model of one attendance check-in: event id, access target, booking package and package ids,
 * check-in type, event name and QR string. toString prints it as JSON.
 */
package com.telderix.cobranded.model.checkin;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AttendanceCheckIn {
    @SerializedName("eventId")
    public String mEventId;

    @SerializedName("accessTo")
    public String mAccessTo;

    @SerializedName("bookingPackageId")
    public String mBookingPackageId;

    @SerializedName("packageId")
    public String mPackageId;

    /**
     * The key is checkinType with a lowercase i; the field name differs, so only the annotation
     * decides the match.
     */
    @SerializedName("checkinType")
    public String mCheckInType;

    /**
     * The JSON key is name, not eventName, but it lands in mEventName.
     */
    @SerializedName("name")
    public String mEventName;

    @SerializedName("qrCode")
    public String mQrCode;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
