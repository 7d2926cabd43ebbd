/*
 * Gson model for one schedule entry: a name, a break-day flag and a list of exercises. Each
 * exercise has a name, a unit, a list of WorkScheduleSet counts and a WorkoutDuration.
 */
package com.telderix.cobranded.model.workoutschedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutPlan {

    @SerializedName("name")
    public String mWorkoutScheduleName;

    @SerializedName("isBreakDay")
    public boolean mIsBreakDay;

    @SerializedName("exercises")
    public List<Exercise> mExerciseList;

    public class Exercise {
        @SerializedName("name")
        public String mExerciseName;

        @SerializedName("unit")
        public String mUnit;

        @SerializedName("sets")
        public List<WorkScheduleSet> mSetsList;

        @SerializedName("duration")
        public WorkoutDuration mDuration;
    }

}
