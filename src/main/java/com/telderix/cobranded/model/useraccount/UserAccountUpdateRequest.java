/*
 * Gson model of the body sent to update a user's profile; the fields mirror UserAccountProfileData
 * but serialize under snake_case keys, email is one string instead of a list, and there is no
 * phone, image or user id. toString produces that JSON with Gson.
 */
package com.telderix.cobranded.model.useraccount;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * This class is a model class for the user account profile update request
 */
public class UserAccountUpdateRequest implements Serializable {

    @SerializedName(value = "address")
    public String mAddress;

    /**
     * These keys differ from the camelCase ones UserAccountProfileData reads, so JSON from one
     * class does not fill the other's lists.
     */
    @SerializedName(value = "preferred_workouts")
    public List<String> mPreferredWorkoutsList;

    @SerializedName(value = "smoking_habits")
    public List<String> mSmokingHabitsList;

    @SerializedName(value = "describe_your_self")
    public List<String> mDescribeYourselfList;

    @SerializedName(value = "any_prior_health_condition")
    public List<String> mPriorHealthConditionList;

    @SerializedName(value = "alcohol_consumption")
    public List<String> mAlcoholConsumptionList;

    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "email")
    public String mEmail;

    @SerializedName(value = "fitness_goals")
    public List<String> mFitnessGoalsList;

    @SerializedName(value = "food_preference")
    public String mFoodPreference;

    @SerializedName(value = "gender")
    public int mGender;

    @SerializedName(value = "dob")
    public String mDateOfBirth;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
