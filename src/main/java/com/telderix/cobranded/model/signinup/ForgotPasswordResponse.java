/*
 * Gson model of the reply to a password reset request, carrying only a status flag; toString
 * prints it as JSON.
 */
package com.telderix.cobranded.model.signinup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {
    @SerializedName(value = "status")
    public boolean mStatus;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


}
