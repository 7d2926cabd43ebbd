/*
 * Holds the name of one gym in a trainer's workedGyms list.
 */
package com.telderix.cobranded.model.trainers;

import com.google.gson.annotations.SerializedName;

public class TrainerWorkedAtGyms {

    @SerializedName("name")
    public String mGymName;

}
