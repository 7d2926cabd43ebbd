/*
 * Gson reply describing the current cart. It holds a status flag, the cart id with its list of
 * CartItem entries, a Payment summary, and a flag telling whether a package was updated.
 */
package com.telderix.cobranded.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActiveCart {

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "cart")
    public ActiveCartData mActiveCartData;

    @SerializedName(value = "payment")
    public Payment mPayment;

    @SerializedName(value = "isPackageUpdated")
    public boolean  mIsPackageUpdated;

    public class ActiveCartData {
        @SerializedName(value = "id")
        public String mCartId;

        @SerializedName(value = "items")
        public List<CartItem> mCartItemList;
    }
}
