/*
 * Maps one fitness tag, an id and name pair listed under fitnessTags in a package description.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageDescriptionFitnessTags implements Serializable {
    @SerializedName(value = "id")
    public String mFitnessTagId;

    @SerializedName(value = "name")
    public String mFitnessTagName;
}
