/*
 * Pairs a day with a duration, both kept as raw strings from JSON, and prints itself as JSON.
 */
package com.telderix.cobranded.model.centres;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CentreTiming {
    @SerializedName("day")
    public String mDay;

    @SerializedName("duration")
    public String mDuration;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
