/*
 * Gson fills these three prices from the JSON keys tax, offerPrice and taxedPrice; nothing here
 * computes one from another.
 */
package com.telderix.cobranded.model.cart;

import com.google.gson.annotations.SerializedName;

public class Payment {
    @SerializedName("tax")
    public double mTax;

    @SerializedName("offerPrice")
    public double mOfferPrice;

    @SerializedName("taxedPrice")
    public double mTaxedPrice;
}
