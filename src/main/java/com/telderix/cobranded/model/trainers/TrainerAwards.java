/*
 * One entry of a trainer's awards list, with the year kept as a String.
 */
package com.telderix.cobranded.model.trainers;

import com.google.gson.annotations.SerializedName;

public class TrainerAwards {

    @SerializedName("year")
    public String mAwardyear;

    @SerializedName("name")
    public String mAwardName;
}
