/*
 * Gson reply body holding a status flag and a message, whose toString serializes the fields back
 * to JSON with a fresh Gson instance on each call.
 */
package com.telderix.cobranded.model.common;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonResponse implements Serializable
{
    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "message")
    public String mMessage;

    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }
}
