package com.telderix.cobranded.model.trainers;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class is a model class responsible for storing trainers data
 */
public class TrainerData {

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "trainers")
    public List<Trainer> mTrainers;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
