/*
 * Gson body for booking one class: class id, start and end times as longs, display name and total
 * capacity. toString renders it as JSON with a default Gson.
 */
package com.telderix.cobranded.model.bookclasses;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookClassRequest implements Serializable {

    @SerializedName(value = "classId")
    public String mClassId;

    @SerializedName(value = "startTime")
    public long mStartTime;

    @SerializedName(value = "endTime")
    public long mEndTime;

    @SerializedName(value = "name")
    public String mClassName;

    @SerializedName(value = "totalCapacity")
    public int mTotalCapacity;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
