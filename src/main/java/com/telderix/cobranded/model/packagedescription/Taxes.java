/*
 * Maps one tax entry from a package description, scoped by center and account ids, with a code,
 * name, description, percentage and timestamps. The percentage is a boxed Double, so a missing
 * value stays null rather than 0.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Taxes implements Serializable {
    @SerializedName(value = "id")
    public String mId;

    @SerializedName(value = "centerId")
    public String mCentreId;

    @SerializedName(value = "accountId")
    public String mAccountId;

    @SerializedName(value = "taxCode")
    public String mTaxCode;

    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "description")
    public String mDescription;

    @SerializedName(value = "percentage")
    public Double mPercentage;

    @SerializedName(value = "createdAt")
    public Long mCreatedDate;

    @SerializedName(value = "updatedAt")
    public Long mUpdatedDate;
}
