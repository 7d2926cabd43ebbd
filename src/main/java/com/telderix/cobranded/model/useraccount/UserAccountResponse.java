package com.telderix.cobranded.model.useraccount;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class is a model class to store and manage user account response
 */
public class UserAccountResponse implements Serializable {

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "user")
    public UserAccountProfileData mUserAccountProfileData;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
