/*
 * Gson model for a duration: an integer value together with its unit as a string.
 */
package com.telderix.cobranded.model.workoutschedule;

import com.google.gson.annotations.SerializedName;

public class WorkoutDuration {
    @SerializedName("value")
    public int mValue;

    @SerializedName("unit")
    public String mUnits;

}
