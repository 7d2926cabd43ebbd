/*
 * Gson reply to a free trial booking, holding a status flag and a message.
 */
package com.telderix.cobranded.model.freetrialpackage;

import com.google.gson.annotations.SerializedName;

public class FreeTrialBookResponse {
    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "message")
    public String mMessage;
}
