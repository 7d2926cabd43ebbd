/*
 * Serializable id-and-name pair mapped by Gson. It is the parent of GeneralDescriptionTag, and
 * toString prints it as JSON.
 */
package com.telderix.cobranded.model.base;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeneralTag implements Serializable {

    @SerializedName(value = "id")
    public String mId;

    @SerializedName(value = "name")
    public String mName;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
