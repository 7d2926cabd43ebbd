/*
 * Wraps the radius integer read from a value key; Serializable so CheckInListingData can be
 * serialized with it.
 */
package com.telderix.cobranded.model.checkin;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckInRadius implements Serializable {
    @SerializedName("value")
    public int mRadius;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
