/*
 * Adds a user object to the fields inherited from SignInUpResponse. Gson also reads and writes
 * inherited fields, so toString shows all five keys.
 */
package com.telderix.cobranded.model.signinup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SocialLoginResponse extends SignInUpResponse {
    @SerializedName(value = "user")
    public UserItem mUserItem;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
