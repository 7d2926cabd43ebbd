/*
 * Gson writes these two fields under the keys orderId and source.
 */
package com.telderix.cobranded.model.makepayment;

import com.google.gson.annotations.SerializedName;

public class MakePaymentRequest {

    @SerializedName(value = "orderId")
    public String mOrderId;
    @SerializedName(value = "source")
    public String mSource;
}
