/*
 * Holds a status flag and a Trainer list read from JSON. toString turns the object back into JSON,
 * creating a fresh Gson on each call.
 */
package com.telderix.cobranded.model.home;

import com.telderix.cobranded.model.trainers.Trainer;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {
    @SerializedName(value = "trainers")
    public List<Trainer> mTrainers;
    @SerializedName(value = "status")
    public boolean mStatus;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
