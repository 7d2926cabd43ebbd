/*
 * Gson model of a user: userId, name and gender, plus lists of EmailItem and PhoneItem entries
 * under the email and phone keys. toString prints the whole tree as JSON.
 */
package com.telderix.cobranded.model.signinup;

import com.telderix.cobranded.model.centres.PhoneItem;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserItem {
    @SerializedName(value = "userId")
    public String mUserId;

    @SerializedName(value = "name")
    public String mName;

    /**
     * This is a list because the JSON key holds an array, and each entry keeps its own isVerified
     * flag.
     */
    @SerializedName(value = "email")
    public List<EmailItem> mEmail;

    /**
     * The field is named mNumbers but maps to the phone key; its entries use PhoneItem from the
     * centres package.
     */
    @SerializedName(value = "phone")
    public List<PhoneItem> mNumbers;

    @SerializedName(value = "gender")
    public int mGender;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
