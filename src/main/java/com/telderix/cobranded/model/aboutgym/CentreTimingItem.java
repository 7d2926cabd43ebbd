/*
 * One time window, with start and end times and the list of days it applies to.
 */
package com.telderix.cobranded.model.aboutgym;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CentreTimingItem {

    /**
     * Primitive longs, so a missing key reads as 0 rather than null.
     */
    @SerializedName(value = "startTime")
    public long mStartTime;

    @SerializedName(value = "endTime")
    public long mEndTime;

    @SerializedName(value = "days")
    public List<Integer> mDays;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
