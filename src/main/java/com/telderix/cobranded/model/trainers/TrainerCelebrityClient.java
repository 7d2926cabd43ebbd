/*
 * Holds the name of one entry in a trainer's celebrity_clients list.
 */
package com.telderix.cobranded.model.trainers;

import com.google.gson.annotations.SerializedName;

public class TrainerCelebrityClient {

    @SerializedName("name")
    public String mName;
}
