/*
 * Gson model of a diet schedule reply holding status and lead flags and a list of Schedule
 * entries.
 */
package com.telderix.cobranded.model.dietschedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DietSchedule {
    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "isLead")
    public boolean mIsLead;

    @SerializedName(value = "schedule")
    public List<Schedule> mScheduleList;
}
