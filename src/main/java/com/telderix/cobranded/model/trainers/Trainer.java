/*
 * Gson-mapped model of one trainer's profile: each field is filled from the JSON key named in its
 * @SerializedName, and nested keys are parsed into the small trainer classes for awards, gyms,
 * tags and the rest. Keys missing from the JSON leave objects null and ints zero. toString builds
 * a fresh Gson on every call and writes the whole object tree back to JSON under the same key
 * names.
 */
package com.telderix.cobranded.model.trainers;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trainer {

    @SerializedName("description")
    public String mDescription;

    @SerializedName("awards")
    public List<TrainerAwards> mTrainerAwardsList;

    /**
     * JSON keys here mix snake_case and camelCase, so each annotation must match the server's
     * spelling exactly or the field stays null.
     */
    @SerializedName("celebrity_clients")
    public List<TrainerCelebrityClient> mTrainerCelebrityClientList;

    @SerializedName("affiliatedGyms")
    public List<TrainerAffilitedGyms> mTrainerAffiliatedGymList;

    @SerializedName("social")
    public List<TrainerSocialItem> mTrainerSocialItems;

    @SerializedName("workedGyms")
    public List<TrainerWorkedAtGyms> mTrainerWorkAtGymsList;

    @SerializedName("certifications")
    public List<TrainerCertification> mTrainerCerification;

    @SerializedName("tags")
    public List<TrainerTag> mTrainerTags;

    @SerializedName("name")
    public String mName;

    @SerializedName("perMonth")
    public TrainerPerMonthSession mTrainerPerMonthSession;

    @SerializedName("id")
    public String mId;

    @SerializedName("startYear")
    public int mStartYear;

    @SerializedName("employment")
    public TrainerEmployment mTrainerEmployment;

    @SerializedName("perSession")
    public int mPerSession;

    @SerializedName("imageUrl")
    public String mImageUrl;

    @SerializedName("gender")
    public int mGender;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
