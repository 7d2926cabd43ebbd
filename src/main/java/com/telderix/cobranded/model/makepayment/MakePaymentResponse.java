/*
 * Gson target for a payment result: status, message, the Payment record, the order id wrapped in
 * MakePaymentOrder, and the merchant details.
 */
package com.telderix.cobranded.model.makepayment;

import com.telderix.cobranded.model.cart.Payment;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class MakePaymentResponse {

    @SerializedName(value = "status")
    public boolean mStatus;
    @SerializedName(value = "message")
    public String mMessage;
    @SerializedName(value = "payment")
    public Payment mPayment;
    @SerializedName(value = "order")
    public MakePaymentOrder mOrder;
    /**
     * Kept as an untyped JsonObject, so merchant data of any shape parses without a matching
     * class.
     */
    @SerializedName(value = "merchantObject")
    public JsonObject mMerchantDetails;

    public static class MakePaymentOrder {
        @SerializedName(value = "oId")
        public String oId;
    }
}
