/*
 * Sends mPackageId under the JSON key id to identify the entry to remove.
 */
package com.telderix.cobranded.model.cart;

import com.google.gson.annotations.SerializedName;

public class DeleteCartRequest {

    @SerializedName(value = "id")
    public String mPackageId;
}
