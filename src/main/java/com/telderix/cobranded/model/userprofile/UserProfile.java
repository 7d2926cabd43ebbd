/*
 * Gson model for a profile reply that holds a status flag and the user item. toString serializes
 * it back to JSON with a new default Gson.
 */
package com.telderix.cobranded.model.userprofile;

import com.telderix.cobranded.model.signinup.UserItem;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("user")
    public UserItem mUserItem;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
