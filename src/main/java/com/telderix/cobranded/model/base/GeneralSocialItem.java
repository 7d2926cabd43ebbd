/*
 * Name and URL pair for a social link, mapped by Gson and printed back as JSON by toString.
 */
package com.telderix.cobranded.model.base;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GeneralSocialItem {

    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "url")
    public String mUrl;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
