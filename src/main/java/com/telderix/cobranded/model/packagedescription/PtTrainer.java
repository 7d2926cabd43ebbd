/*
 * Maps one entry of the ptTrainers list in a package description: an id, a display name and an
 * image URL string.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PtTrainer implements Serializable {
    @SerializedName(value = "id")
    public String mPtTrainerId;

    @SerializedName(value = "name")
    public String mPtTrainerName;

    @SerializedName(value = "imageUrl")
    public String mPtTrainerImageUrl;
}
