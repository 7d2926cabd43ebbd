/*
 * Extends the id-and-name tag with an image URL and a description. The JSON from toString includes
 * the inherited id and name alongside these fields.
 */
package com.telderix.cobranded.model.base;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeneralDescriptionTag extends GeneralTag implements Serializable {

    @SerializedName(value = "image_url")
    public String mImageUrl;

    @SerializedName(value = "description")
    public String mDescription;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
