/*
 * Maps one centre JSON object through Gson: address, country, name, account and centre ids, a list
 * of phone entries and a list of day timings. toString turns the object back into JSON with a new
 * Gson instance.
 */
package com.telderix.cobranded.model.centres;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Centre {
    @SerializedName("address")
    public CentreAddress mAddress;

    @SerializedName("country")
    public String mCountry;

    @SerializedName("name")
    public String mName;

    @SerializedName("accountId")
    public String mAccountId;

    /**
     * The JSON key is spelled centerId, so the annotation must keep that spelling for the id to be
     * read.
     */
    @SerializedName("centerId")
    public String mCentreId;

    @SerializedName("phone")
    public List<PhoneItem> mPhoneNumbers;

    @SerializedName("centerTimings")
    public List<CentreTiming> mCentreTiming;

    /**
     * createdAt and updatedAt are read as plain long numbers; a missing key leaves them at 0.
     */
    @SerializedName("createdAt")
    public long mCreatedAt;

    @SerializedName("updatedAt")
    public long mUpdatedAt;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
