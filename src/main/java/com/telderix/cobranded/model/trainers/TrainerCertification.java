/*
 * One entry of a trainer's certifications list; unlike awards, the year is an int, and toString
 * writes the entry as JSON.
 */
package com.telderix.cobranded.model.trainers;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TrainerCertification {

    @SerializedName("year")
    public int mYear;

    @SerializedName("name")
    public String mName;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
