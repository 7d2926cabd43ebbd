/*
 * Request body naming a booking package, a package and a check-in date; the date is a string, so
 * its format is whatever the caller puts in.
 */
package com.telderix.cobranded.model.checkin;

import com.google.gson.annotations.SerializedName;

public class CheckInEventRequest {
    @SerializedName("bookingPackageId")
    public String mBookingPackageId;

    @SerializedName("checkInDate")
    public String mCheckInDate;

    @SerializedName("packageId")
    public String mPackageId;
}
