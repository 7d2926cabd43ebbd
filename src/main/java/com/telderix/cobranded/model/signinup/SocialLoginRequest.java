/*
 * Gson body that identifies a user by socialPlatform and socialId. It is Serializable, and
 * toString prints it as JSON.
 */
package com.telderix.cobranded.model.signinup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialLoginRequest implements Serializable {
    @SerializedName(value = "socialPlatform")
    public String mSocialPlatform;

    @SerializedName(value = "socialId")
    public String mSocialId;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
