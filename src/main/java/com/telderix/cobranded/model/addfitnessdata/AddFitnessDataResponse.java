/*
 * Holds the Gson-mapped reply to a fitness-data submission: a success flag, a message and the
 * isLead flag.
 */
package com.telderix.cobranded.model.addfitnessdata;

import com.google.gson.annotations.SerializedName;

public class AddFitnessDataResponse {

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "message")
    public String mMessage;

    @SerializedName(value="isLead")
    public boolean mIsLead;
}
