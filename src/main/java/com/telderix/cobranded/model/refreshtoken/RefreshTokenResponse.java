/*
 * Gson model of a token refresh reply: a status flag plus a new auth token and refresh token, read
 * from the status, token and refreshToken keys.
 */
package com.telderix.cobranded.model.refreshtoken;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {
    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "token")
    public String mAuthToken;

    @SerializedName(value = "refreshToken")
    public String mRefreshToken;
}
