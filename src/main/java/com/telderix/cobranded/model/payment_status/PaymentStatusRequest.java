/*
 * Gson body for a payment status request, with source, version, transactionId, amount and a
 * merchantObject.
 */
package com.telderix.cobranded.model.payment_status;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class PaymentStatusRequest {

    @SerializedName(value = "source")
    public String mSource;

    @SerializedName(value = "version")
    public String mVersion;

    @SerializedName(value = "transactionId")
    public String mTransactionId;

    @SerializedName(value = "amount")
    public double mAmount;

    /**
     * This is a raw JsonObject, so Gson embeds whatever tree it holds, unchanged, under
     * merchantObject.
     */
    @SerializedName(value = "merchantObject")
    public JsonObject mMerchantObj;
}
