/*
 * Gson body with name, emailId, phoneNumber, gender and a socialPlatform and socialId pair. It is
 * Serializable, and toString renders it as JSON.
 */
package com.telderix.cobranded.model.signinup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignInUpRequest implements Serializable {
    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "emailId")
    public String mEmailId;

    @SerializedName(value = "phoneNumber")
    public String mPhoneNumber;

    /**
     * This is a primitive int, so an unset gender is still written as 0, while unset strings stay
     * null, which Gson leaves out by default.
     */
    @SerializedName(value = "gender")
    public int mGender;

    @SerializedName(value = "socialPlatform")
    public String mSocialPlatform;

    @SerializedName(value = "socialId")
    public String mSocialId;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
