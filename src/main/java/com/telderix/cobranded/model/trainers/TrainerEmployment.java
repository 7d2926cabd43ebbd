/*
 * Holds a trainer's designation, read from the employment object.
 */
package com.telderix.cobranded.model.trainers;

import com.google.gson.annotations.SerializedName;

public class TrainerEmployment {

    @SerializedName("designation")
    public String mTrainerDesignation;
}
