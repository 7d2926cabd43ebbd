/*
 * Gson model for a workout schedule reply: status and lead flags plus the list of WorkoutPlan
 * entries returned by getWorkoutSchedule.
 */
package com.telderix.cobranded.model.workoutschedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutScheduleResponse {

    @SerializedName("isLead")
    public boolean mIsLead;

    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("schedule")
    public List<WorkoutPlan> mWorkoutPlanList;
}
