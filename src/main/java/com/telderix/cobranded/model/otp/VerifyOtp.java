/*
 * Adds the otp as an int to the inherited phone and platform fields, and Gson serializes all
 * three.
 */
package com.telderix.cobranded.model.otp;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class VerifyOtp extends SendOtpData {
    @SerializedName(value = "otp")
    public int mOtp;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
