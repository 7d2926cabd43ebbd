/*
 * Gson model of one package: ids, name, description, type, lowest price and its fitness tags, each
 * mapped from the JSON key in its annotation.
 */
package com.telderix.cobranded.model.packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Packages implements Serializable {

    @SerializedName(value = "id")
    public String mId;

    @SerializedName(value = "centerId")
    public String mCenterId;

    @SerializedName(value = "accountId")
    public String mAccountId;

    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "description")
    public String mDescription;

    @SerializedName(value = "type")
    public String mType;

    /**
     * This is a primitive double, so if lowestPrice is absent Gson leaves it at 0.0 and a zero
     * price cannot be told from a missing one.
     */
    @SerializedName(value = "lowestPrice")
    public double mLowestPrice;

    /**
     * Java serialization of a Packages object also serializes these elements, which is why
     * FitnessTags is Serializable too.
     */
    @SerializedName(value = "fitnessTags")
    public List<FitnessTags> mFitnessTagsList;
}
