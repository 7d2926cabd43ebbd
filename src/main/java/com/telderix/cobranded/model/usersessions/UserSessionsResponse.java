/*
 * Gson model for a sessions listing: status and lead flags plus a list of sessions. Each session
 * carries an event name, an id, start, end and creation times as longs, and its own status flag.
 */
package com.telderix.cobranded.model.usersessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserSessionsResponse implements Serializable {
    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("isLead")
    public boolean mIsLead;

    @SerializedName("sessions")
    public ArrayList<Sessions> mSessionsList;

    public class Sessions implements Serializable {
        @SerializedName("eventName")
        public String mName;

        @SerializedName("id")
        public String mId;

        @SerializedName("startTime")
        public long mStartTime;

        @SerializedName("endTime")
        public long mEndTime;

        /**
         * This uses the same JSON key "status" as the outer flag. Inside a session object the key
         * maps to mClassStatus instead.
         */
        @SerializedName("status")
        public boolean mClassStatus;

        @SerializedName("createdAt")
        public long mCreatedAt;
    }
}
