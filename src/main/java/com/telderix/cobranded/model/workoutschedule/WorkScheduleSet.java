/*
 * Gson model for one set of an exercise, holding only its count.
 */
package com.telderix.cobranded.model.workoutschedule;

import com.google.gson.annotations.SerializedName;

public class WorkScheduleSet {

    @SerializedName("count")
    public int mCount;
}
