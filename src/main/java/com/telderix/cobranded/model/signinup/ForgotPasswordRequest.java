/*
 * Gson body for a password reset request, keyed only by phoneNumber; toString shows it as JSON.
 */
package com.telderix.cobranded.model.signinup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {
    @SerializedName(value = "phoneNumber")
    public String mPhoneNumber;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
