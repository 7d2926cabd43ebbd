/*
 * Serializable check-in listing: status, separate session and package lists that share the
 * CheckInSession type, a radius object, a latitude and longitude, and a lead flag. CheckInRadius
 * and CheckInSession are Serializable too, so Java serialization can write the whole object.
 */
package com.telderix.cobranded.model.checkin;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckInListingData implements Serializable {
    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("sessions")
    public ArrayList<CheckInSession> mSessions;

    @SerializedName("packages")
    public ArrayList<CheckInSession> mPackages;

    /**
     * The radius arrives as an object with a value key, so it is held as CheckInRadius rather than
     * a bare int.
     */
    @SerializedName("radius")
    public CheckInRadius mCheckInRadius;

    @SerializedName("lat")
    public double mLatitude;

    @SerializedName("lng")
    public double mLongitude;

    @SerializedName("isLead")
    public boolean mIsLead;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
