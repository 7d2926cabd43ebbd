/*
 * Holds the name of one gym in a trainer's affiliatedGyms list.
 */
package com.telderix.cobranded.model.trainers;

import com.google.gson.annotations.SerializedName;

public class TrainerAffilitedGyms {

    @SerializedName("name")
    public String mGymName;
}
