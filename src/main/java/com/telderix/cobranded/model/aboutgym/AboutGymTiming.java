/*
 * A day and its timing text. With no SerializedName, Gson uses the field names as keys.
 */
package com.telderix.cobranded.model.aboutgym;

import com.google.gson.Gson;

public class AboutGymTiming {

    public String mDay;
    public String mTiming;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
