/*
 * Gson model for a reply that carries a status flag and the user type as a string.
 */
package com.telderix.cobranded.model.usertype;

import com.google.gson.annotations.SerializedName;

public class UserTypeResponse {

    @SerializedName("status")
    public boolean mStatus;

    @SerializedName("userType")
    public String mUserType;

}
