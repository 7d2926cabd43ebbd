/*
 * A trainer's monthly plan, read from the perMonth object: a session count and a price, both ints;
 * toString writes them as JSON.
 */
package com.telderix.cobranded.model.trainers;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TrainerPerMonthSession {


    @SerializedName("totalSessions")
    public int mTotalSession;

    @SerializedName("price")
    public int mPrice;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
