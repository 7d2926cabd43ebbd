/*
 * Parcelable pair of an amount and its unit, filled by Gson from the value and unit keys and
 * passed between Android components through a Parcel.
 */
package com.telderix.cobranded.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DurationValue implements Parcelable {
    @SerializedName(value = "value")
    public int mValue;

    @SerializedName(value = "unit")
    public String mUnits;

    /**
     * An empty constructor lets Gson build instances before filling the fields.
     */
    public DurationValue() {
    }

    /**
     * Reads mUnits before mValue, the same order writeToParcel writes them; changing the order on
     * either side alone would misread the parcel.
     */
    protected DurationValue(Parcel in) {
        mUnits = in.readString();
        mValue = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mUnits);
        parcel.writeInt(mValue);
    }

    public static final Creator<DurationValue> CREATOR = new Creator<DurationValue>() {
        @Override
        public DurationValue createFromParcel(Parcel source) {
            return new DurationValue(source);
        }

        @Override
        public DurationValue[] newArray(int size) {
            return new DurationValue[size];
        }
    };
}
