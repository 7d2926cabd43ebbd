/*
 * Gson model of a booking state with a numeric id; the JSON name key is stored in the field called
 * mPaymentStatus.
 */
package com.telderix.cobranded.model.dashboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class State implements Serializable {
    @SerializedName(value = "id")
    public int mId;
    
    @SerializedName(value = "name")
    public String mPaymentStatus;
    
}
