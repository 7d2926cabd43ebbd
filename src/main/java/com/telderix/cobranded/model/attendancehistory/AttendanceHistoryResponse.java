/*
 * Gson model for one page of attendance history. The total, skip and take fields describe paging,
 * and each record in the attendance list names an event and its package. The object and its
 * records are Serializable. toString writes the whole object back to JSON, nested list included,
 * with a new Gson instance on each call.
 */
package com.telderix.cobranded.model.attendancehistory;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AttendanceHistoryResponse implements Serializable {

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "total")
    public int mTotal;

    @SerializedName(value = "skip")
    public int mSkip;

    @SerializedName(value = "take")
    public int mTake;

    /**
     * Null when the reply has no attendance key.
     */
    @SerializedName(value = "attendance")
    public List<Attendance> mAttendanceList;

    @SerializedName(value="isLead")
    public boolean mIsLead;

    public class Attendance implements Serializable {

        @SerializedName(value = "eventId")
        public String mEventId;

        @SerializedName(value = "dateTime")
        public long mDateTime;

        @SerializedName(value = "eventName")
        public String mEventName;

        @SerializedName(value = "packageId")
        public String mPackageId;

        @SerializedName(value = "packageName")
        public String mPackageName;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
