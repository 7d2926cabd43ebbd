/*
 * One email address with its isVerified flag, as held in UserItem's email list; toString prints it
 * as JSON.
 */
package com.telderix.cobranded.model.signinup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class EmailItem {
    @SerializedName(value = "address")
    public String mEmail;

    @SerializedName(value = "isVerified")
    public boolean mIsVerified;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
