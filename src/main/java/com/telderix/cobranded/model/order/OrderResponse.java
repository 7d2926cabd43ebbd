/*
 * Gson target for an order result: status, message, the Order details and a Payment record.
 */
package com.telderix.cobranded.model.order;

import com.telderix.cobranded.model.cart.Payment;
import com.google.gson.annotations.SerializedName;

public class OrderResponse {
    /**
     * This is a boxed Boolean, unlike the other responses' status flags. It is null when the JSON
     * has no status key, and unboxing it then throws.
     */
    @SerializedName(value = "status")
    public Boolean mStatus;
    @SerializedName(value = "message")
    public String mMessage;
    @SerializedName(value = "order")
    public Order mOrder;
    @SerializedName(value = "payment")
    public Payment mPaymentOrder;



    /**
     * The JSON "id" key lands in mOrderId, and the amount is held as a double.
     */
    public class Order {
        @SerializedName(value = "source")
        public String mSource;
        @SerializedName(value = "currency")
        public String mCurrency;
        @SerializedName(value = "id")
        public String mOrderId;
        @SerializedName(value = "description")
        public String mDescription;
        @SerializedName(value = "name")
        public String mName;
        @SerializedName(value = "cartId")
        public String mCartId;
        @SerializedName(value = "amount")
        public double mAmount;
    }
}
