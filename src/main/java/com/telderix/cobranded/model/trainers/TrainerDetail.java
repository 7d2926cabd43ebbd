/*
 * Wraps a single-trainer response, the trainer object plus its status flag, both mapped by Gson;
 * toString writes them back as JSON.
 */
package com.telderix.cobranded.model.trainers;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TrainerDetail {

    @SerializedName("trainer")
    public Trainer mTrainer;

    @SerializedName(value = "status")
    public boolean mStatus;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
