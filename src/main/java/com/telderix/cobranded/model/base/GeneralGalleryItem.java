/*
 * Gallery entry with an id, a URL and an integer order. The order defaults to 0 when absent from
 * the JSON. toString serializes the entry through Gson.
 */
package com.telderix.cobranded.model.base;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeneralGalleryItem implements Serializable {

    @SerializedName(value = "id")
    public String mId;

    @SerializedName(value = "url")
    public String mUrl;

    @SerializedName(value = "order")
    public int mOrder;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
