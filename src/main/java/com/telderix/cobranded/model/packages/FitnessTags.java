/*
 * Gson model for one fitness tag, read from the id and name JSON keys, and Serializable so a
 * Packages list of tags can be serialized.
 */
package com.telderix.cobranded.model.packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FitnessTags implements Serializable {
    @SerializedName(value = "id")
    public String mFitnessTagId;

    @SerializedName(value = "name")
    public String mFitnessTagName;


}
