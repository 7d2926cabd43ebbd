/*
 * Gson body that pairs a phone number with an otp and the newPassword to set; toString renders it
 * with those JSON keys.
 */
package com.telderix.cobranded.model.signinup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordVerifyRequest {
    @SerializedName(value = "phoneNumber")
    public String mPhoneNumber;

    @SerializedName(value = "otp")
    public String mOtp;

    @SerializedName(value = "newPassword")
    public String mNewPassword;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
