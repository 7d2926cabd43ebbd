/*
 * Reads a status flag and a message from a server response.
 */
package com.telderix.cobranded.model.centres;

import com.google.gson.annotations.SerializedName;

public class SelectCentreResponse {
    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("message")
    public String mMessage;
}
