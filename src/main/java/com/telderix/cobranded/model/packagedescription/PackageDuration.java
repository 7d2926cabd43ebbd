/*
 * Pairs an integer amount with a unit string; a missing value key leaves the amount at 0.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageDuration implements Serializable {

    @SerializedName(value = "value")
    public int mValue;

    @SerializedName(value = "unit")
    public String mUnit;
}
