/*
 * Gson model of an address with a city, two street lines and a locality. toString serializes it
 * back to JSON and leaves out any null fields.
 */
package com.telderix.cobranded.model.base;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GeneralAddress {

    @SerializedName(value = "city")
    public String mCity;

    @SerializedName(value = "line1")
    public String mLine1;

    @SerializedName(value = "line2")
    public String mLine2;

    @SerializedName(value = "locality")
    public String mLocality;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
