/*
 * Gson model of the dashboard reply: status and lead flags, check-in, attendance and loyalty
 * counters, a list of bookings, and health entries. Each Booking nests a State and its list of
 * PackagesData, so one reply carries the whole booking tree down to package durations.
 */
package com.telderix.cobranded.model.dashboard;

import com.telderix.cobranded.model.healthdata.HealthDataObj;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DashBoardResponse implements Serializable
{
    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "isLead")
    public boolean mIsLead;

    @SerializedName(value = "checkinCount")
    public int mCheckInCount;

    @SerializedName(value = "attendanceCount")
    public int mAttendanceCount;

    @SerializedName(value = "loyaltyPoints")
    public int mLoyaltyPoints;

    @SerializedName("bookings")
    public List<Booking> mBookingList;

    @SerializedName(value = "health")
    public ArrayList<HealthDataObj> mHealthDataList;

    /**
     * When a key is missing from the JSON, int counters stay at 0 and list fields stay null rather
     * than empty.
     */
    @SerializedName(value = "loyaltyPointValue")
    public int mLoyaltyPointsValue;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public class Booking implements Serializable {

        @SerializedName(value = "state")
        public State mState;

        @SerializedName(value = "packages")
        public List<PackagesData> mPackagesList;

    }

}
