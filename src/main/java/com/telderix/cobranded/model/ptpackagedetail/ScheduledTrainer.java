/*
 * Trainer assigned to a PtSchedule. Gson reads it from the id and name keys, and it is Parcelable
 * so it can be written inside PtSchedule's parcel.
 */
package com.telderix.cobranded.model.ptpackagedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduledTrainer implements Parcelable {
    @SerializedName(value = "id")
    public String mScheduledTrainerId;

    @SerializedName(value = "name")
    public String mScheduledTrainerName;

    public ScheduledTrainer() {
    }

    /**
     * Reads the id and then the name, the same order writeToParcel writes them. Swapping either
     * side would silently swap the two strings.
     */
    protected ScheduledTrainer(Parcel in) {
        this.mScheduledTrainerId = in.readString();
        this.mScheduledTrainerName = in.readString();
    }

    /**
     * Used by PtSchedule's Parcel constructor, through readParcelable and this class's loader, to
     * rebuild the nested trainer.
     */
    public static final Creator<ScheduledTrainer> CREATOR = new Creator<ScheduledTrainer>() {
        @Override
        public ScheduledTrainer createFromParcel(Parcel source) {
            return new ScheduledTrainer(source);
        }

        @Override
        public ScheduledTrainer[] newArray(int size) {
            return new ScheduledTrainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mScheduledTrainerId);
        dest.writeString(this.mScheduledTrainerName);
    }
}
