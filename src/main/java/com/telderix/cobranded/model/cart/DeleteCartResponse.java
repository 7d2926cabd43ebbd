/*
 * Reply to a cart deletion, holding a status, a message and a Payment object.
 */
package com.telderix.cobranded.model.cart;

import com.google.gson.annotations.SerializedName;

public class DeleteCartResponse {

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "message")
    public String mMessage;

    @SerializedName(value = "payment")
    public Payment mPayment;
}
