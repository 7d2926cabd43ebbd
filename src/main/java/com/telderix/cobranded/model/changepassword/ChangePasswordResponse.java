/*
 * Reads a status flag and a message from the password change reply; toString prints them as JSON.
 */
package com.telderix.cobranded.model.changepassword;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {
    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("message")
    public String mMessage;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
