/*
 * Holds one instructor's id and name as Gson reads them from JSON, and lets the object move
 * between Android components as a Parcelable or as a Serializable. The parcel constructor and
 * writeToParcel must stay in step with each other.
 */
package com.telderix.cobranded.model.packagedescription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageBatchInstructors implements Parcelable, Serializable {
    @SerializedName(value = "id")
    public String mInstractorId;

    @SerializedName(value = "name")
    public String mInstractorName;

    public PackageBatchInstructors() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, id first and then name. Adding
     * or reordering a field means changing both methods.
     */
    protected PackageBatchInstructors(Parcel in) {
        mInstractorId = in.readString();
        mInstractorName = in.readString();
    }

    public static final Creator<PackageBatchInstructors> CREATOR = new Creator<PackageBatchInstructors>() {
        @Override
        public PackageBatchInstructors createFromParcel(Parcel in) {
            return new PackageBatchInstructors(in);
        }

        @Override
        public PackageBatchInstructors[] newArray(int size) {
            return new PackageBatchInstructors[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mInstractorId);
        parcel.writeString(mInstractorName);
    }
}
