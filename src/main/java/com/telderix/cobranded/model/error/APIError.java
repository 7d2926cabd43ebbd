/*
 * Error body whose err key maps to mErrorMessage; toString serializes it back to JSON with a new
 * Gson instance.
 */
package com.telderix.cobranded.model.error;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class APIError
{
    @SerializedName(value = "err")
    public String mErrorMessage;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
