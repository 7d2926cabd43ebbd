/*
 * Adds a type key. Gson includes superclass fields, so the JSON also carries phoneNumber and
 * platform.
 */
package com.telderix.cobranded.model.otp;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SendOtpWithParam extends SendOtpData {
    @SerializedName(value = "type")
    public String mType;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
