/*
 * Request body for booking a free trial, with the slot time, event id and session flag nested
 * under the freeTrial key.
 */
package com.telderix.cobranded.model.freetrialpackage;

import com.google.gson.annotations.SerializedName;

public class FreeTrialBookRequest {


    @SerializedName(value = "freeTrial")
    public FreeTrial mFreeTrial;

    public static class FreeTrial {
        @SerializedName(value = "dateTime")
        public long mDateTime;

        @SerializedName(value = "eventId")
        public String mEventId;

        @SerializedName(value = "isFTSession")
        public boolean mIsFTSession;
    }


}
