/*
 * Gson model of a user's profile as read from the user account response; list fields take JSON
 * arrays, and phone and email are lists of inner objects carrying verification and preference
 * values. It is Serializable, inner classes included, so the whole profile can be written with
 * Java serialization. toString writes it back as JSON under the annotated key names.
 */
package com.telderix.cobranded.model.useraccount;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * This class is a model class to store and manage user account profile data
 */
public class UserAccountProfileData implements Serializable {

    @SerializedName(value = "userId")
    public String mUserId;

    @SerializedName(value = "address")
    public String mAddress;

    @SerializedName(value = "phone")
    public List<PhoneNumber> mPhoneNumberList;

    @SerializedName(value = "image_url")
    public String mImageUrl;

    @SerializedName(value = "preferredWorkouts")
    public List<String> mPreferredWorkoutsList;

    @SerializedName(value = "smokingHabits")
    public List<String> mSmokingHabitsList;

    @SerializedName(value = "describeYourSelf")
    public List<String> mDescribeYourselfList;

    @SerializedName(value = "anyPriorHealthCondition")
    public List<String> mPriorHealthConditionList;

    @SerializedName(value = "alcoholConsumption")
    public List<String> mAlcoholConsumptionList;

    @SerializedName(value = "name")
    public String mName;

    /**
     * Email is a list of objects here, while UserAccountUpdateRequest sends a single email string.
     */
    @SerializedName(value = "email")
    public List<UserEmail> mUserEmailList;

    @SerializedName(value = "foodPreference")
    public String mFoodPreference;

    @SerializedName(value = "fitnessGoals")
    public List<String> mFitnessGoalsList;

    /**
     * Gender is an int code, and dob below is kept as a raw String with no date parsing.
     */
    @SerializedName(value = "gender")
    public int mGender;

    @SerializedName(value = "dob")
    public String mDateOfBirth;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Each element of the phone array; preference is an int whose meaning comes from the server.
     */
    public class PhoneNumber implements Serializable {
        @SerializedName(value = "countryCode")
        public String mCountryCode;

        @SerializedName(value = "number")
        public String mPhoneNumber;

        @SerializedName(value = "isVerified")
        public boolean mIsPhoneVerified;

        @SerializedName(value = "preference")
        public int mPhonePreference;
    }

    /**
     * Each element of the email array, shaped like a phone entry.
     */
    public class UserEmail implements Serializable {
        @SerializedName(value = "address")
        public String mEmailAddress;

        @SerializedName(value = "isVerified")
        public boolean mIsEmailVerified;

        @SerializedName(value = "preference")
        public int mEmailPreference;
    }
}
