/*
 * Base payload of phone number and platform, which the type and otp subclasses extend. toString
 * emits it as JSON.
 */
package com.telderix.cobranded.model.otp;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SendOtpData {
    @SerializedName(value = "phoneNumber")
    public String mPhoneNumber;
    @SerializedName(value = "platform")
    public String mPlatform;


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
