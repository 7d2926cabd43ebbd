/*
 * Gson model of a registration reply, holding a status flag and the registrationId.
 */
package com.telderix.cobranded.model.registration;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "registrationId")
    public String mRegistrationId;

    /**
     * Prints the object as JSON with the annotated keys instead of the default class-and-hash
     * text.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
