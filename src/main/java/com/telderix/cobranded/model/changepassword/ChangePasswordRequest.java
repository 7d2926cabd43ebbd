/*
 * Request body sent with oldPassword and newPassword keys; toString prints both values as JSON.
 */
package com.telderix.cobranded.model.changepassword;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {
    @SerializedName("oldPassword")
    public String mOldPassword;

    @SerializedName("newPassword")
    public String mNewPassword;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
