/*
 * Gson reply listing free trial bookings; each FreeTrialBooking holds an id, a date-time, and the
 * trainer and event objects read from the nested trainer and event keys.
 */
package com.telderix.cobranded.model.freetrialpackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeTrialBookingListResponse {
    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "freetrials")
    public List<FreeTrialBooking> mFreeTrialBookingList;

    public static class FreeTrialBooking {
        @SerializedName(value = "id")
        public String mId;

        @SerializedName(value = "dateTime")
        public long mDateTime;

        @SerializedName(value = "trainer")
        public FreeTrialTrainer mFreeTrialTrainer;

        @SerializedName(value = "event")
        public FreeTrialEvent mFreeTrialEvent;
    }
}
