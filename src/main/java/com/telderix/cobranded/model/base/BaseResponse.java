/*
 * Common reply shape carrying a status flag and a message; toString gives the object as JSON via
 * Gson.
 */
package com.telderix.cobranded.model.base;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {


    @SerializedName(value = "message")
    public String mMessage;

    @SerializedName(value = "status")
    public boolean mStatus;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
