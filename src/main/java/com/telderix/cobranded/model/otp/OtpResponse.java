/*
 * Holds the status flag and message from an OTP reply. toString uses Gson to render both as JSON.
 */
package com.telderix.cobranded.model.otp;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {
    @SerializedName(value = "status")
    public boolean mStatus;
    @SerializedName(value = "message")
    public String mMessage;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
