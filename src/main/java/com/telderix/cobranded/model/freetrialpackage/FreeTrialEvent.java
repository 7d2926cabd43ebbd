/*
 * Gson model of an event slot: id, name, and start and end times read from the lowercase starttime
 * and endtime keys.
 */
package com.telderix.cobranded.model.freetrialpackage;

import com.google.gson.annotations.SerializedName;

public class FreeTrialEvent {
    @SerializedName(value = "endtime")
    public long mEndTime;

    @SerializedName(value = "id")
    public String mEventId;

    @SerializedName(value = "name")
    public String mEventName;

    @SerializedName(value = "starttime")
    public long mStartTime;
}
