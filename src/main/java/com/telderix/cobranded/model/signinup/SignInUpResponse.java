/*
 * Gson model of a sign-in or sign-up reply: status, userType, and the token and refreshToken pair.
 * SocialLoginResponse extends it.
 */
package com.telderix.cobranded.model.signinup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SignInUpResponse {
    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "userType")
    public String mUserType;

    @SerializedName(value = "token")
    public String mToken;

    @SerializedName(value = "refreshToken")
    public String mRefreshToken;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
