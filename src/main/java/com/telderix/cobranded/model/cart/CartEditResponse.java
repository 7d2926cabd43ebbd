/*
 * Gson reply to a cart edit: status, message, the order with its cart id and CartItem list, and a
 * Payment.
 */
package com.telderix.cobranded.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartEditResponse {

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "message")
    public String mMessage;

    /**
     * Null if the reply carries no order object.
     */
    @SerializedName(value = "order")
    public EditItemOrder mEditCartOrder;

    @SerializedName(value = "payment")
    public Payment mPayment;

    public class EditItemOrder {

        @SerializedName(value = "cartId")
        public String mCartId;

        @SerializedName(value = "items")
        public List<CartItem> mCartList;

    }
}
