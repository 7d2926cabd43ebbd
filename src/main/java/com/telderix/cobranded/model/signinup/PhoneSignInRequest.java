/*
 * Gson body for signing in with a phoneNumber and password. The class is Serializable, and
 * toString prints it as JSON with those keys.
 */
package com.telderix.cobranded.model.signinup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneSignInRequest implements Serializable {
    @SerializedName(value = "phoneNumber")
    public String mPhoneNumber;

    @SerializedName(value = "password")
    public String mPassword;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
