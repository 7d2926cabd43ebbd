/*
 * Gson model for a package listing: a status flag, a lead flag, and the bookings parsed as
 * dashboard Booking objects. Keys missing from the JSON leave the fields false or null.
 */
package com.telderix.cobranded.model.userpackages;

import com.telderix.cobranded.model.dashboard.DashBoardResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserPackagesResponse implements Serializable {
    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("isLead")
    public boolean mIsLead;

    @SerializedName("bookings")
    public ArrayList<DashBoardResponse.Booking> mBookingList;
}
