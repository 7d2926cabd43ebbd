/*
 * Gson writes these fields as JSON under source, amount and cartId, with the amount as a double.
 */
package com.telderix.cobranded.model.order;

import com.google.gson.annotations.SerializedName;

public class OrderRequest {

    @SerializedName(value = "source")
    public String mSource;
    @SerializedName(value = "amount")
    public double mAmount;
    @SerializedName(value = "cartId")
    public String mCartId;
}
