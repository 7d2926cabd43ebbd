/*
 * One phone entry of a centre: the number as a string and a verified flag that is false when the
 * key is missing.
 */
package com.telderix.cobranded.model.centres;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PhoneItem {
    @SerializedName("number")
    public String mNumber;

    @SerializedName("isVerified")
    public boolean mIsVerified;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
