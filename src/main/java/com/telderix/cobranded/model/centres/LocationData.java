/*
 * Holds a status flag and the city names read from the cities key; the list stays null when that
 * key is absent.
 */
package com.telderix.cobranded.model.centres;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationData {
    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("cities")
    public List<String> mCities;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
