/*
 * Gson model of one tax: id, name, percentage, description, tax code, centre and account ids, and
 * created and updated times. The percentage and timestamps are boxed, so missing keys stay null.
 */
package com.telderix.cobranded.model.cart;

import com.google.gson.annotations.SerializedName;

public class CartTaxes {


    @SerializedName(value = "id")
    public String mId;

    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "percentage")
    public Double mPercentage;

    @SerializedName(value = "description")
    public String mDescription;

    @SerializedName(value = "taxCode")
    public String mTaxCode;

    @SerializedName(value = "centerId")
    public String mCentreId;

    @SerializedName(value = "accountId")
    public String mAccountId;

    @SerializedName(value = "createdAt")
    public Long mCreatedDate;

    @SerializedName(value = "updatedAt")
    public Long mUpdatedDate;
}
