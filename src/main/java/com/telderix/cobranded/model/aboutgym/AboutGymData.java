/*
 * Gson envelope of the about-gym response: a status flag plus the gym profile, printed back as
 * JSON by toString.
 */
package com.telderix.cobranded.model.aboutgym;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AboutGymData {

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "gym")
    public AboutGym mAboutGym;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
