/*
 * One schedule entry as Gson reads it: a break-day flag and the meals for that entry, each Meal
 * carrying its time, meal type, type, notes and items as plain strings.
 */
package com.telderix.cobranded.model.dietschedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schedule {
    @SerializedName(value = "isBreakDay")
    public boolean mIsBreakDay;

    @SerializedName(value = "meals")
    public List<Meal> mMealList;

    public class Meal {

        @SerializedName(value = "time")
        public String mTime;

        @SerializedName(value = "mealType")
        public String mMealType;

        @SerializedName(value = "type")
        public String mType;

        @SerializedName(value = "notes")
        public String mNotes;

        @SerializedName(value = "items")
        public String mMealItems;
    }

}
