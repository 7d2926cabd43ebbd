/*
 * Gson body for profile updates. Its keys are email and phone, not the emailId and phoneNumber
 * keys of SignInUpRequest, so the JSON of the two classes does not match.
 */
package com.telderix.cobranded.model.signinup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateProfileObject implements Serializable {
    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "email")
    public String mEmailId;

    @SerializedName(value = "phone")
    public String mPhoneNumber;

    /**
     * This is a primitive int, so an unset gender is sent as 0 and is never left out.
     */
    @SerializedName(value = "gender")
    public int mGender;

    @Override
    public String toString() {
        return (new Gson()).toJson(this);
    }
}
