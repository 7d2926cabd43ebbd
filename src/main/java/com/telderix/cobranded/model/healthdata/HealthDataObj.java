/*
 * Wraps HealthData under the JSON key "health". toString uses Gson to render the wrapper, nested
 * data included, as a JSON string.
 */
package com.telderix.cobranded.model.healthdata;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthDataObj implements Serializable {

    @SerializedName(value = "health")
    public HealthData mHealthData;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
