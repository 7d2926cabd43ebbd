/*
 * Gson model of a trainer, mapping the id and name keys to its two fields.
 */
package com.telderix.cobranded.model.freetrialpackage;

import com.google.gson.annotations.SerializedName;

public class FreeTrialTrainer {
    @SerializedName(value = "id")
    public String mTrainerId;

    @SerializedName(value = "name")
    public String mTrainerName;
}
