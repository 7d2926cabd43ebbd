/*
 * Wraps a list of Centre objects read from the centers key together with a status flag; toString
 * emits the whole tree as JSON.
 */
package com.telderix.cobranded.model.centres;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CentresData {
    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("centers")
    public List<Centre> mCentres;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
