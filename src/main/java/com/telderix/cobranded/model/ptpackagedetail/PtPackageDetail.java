/*
 * Holds the sessions of a personal-training package. Gson fills it from the status and schedules
 * keys, and it is Parcelable so it can be passed between Android components. A Parcel carries no
 * field names, so in each type the Parcel constructor must read fields in exactly the order
 * writeToParcel wrote them. The list nests PtSchedule objects, and each of those nests a
 * ScheduledTrainer.
 */
package com.telderix.cobranded.model.ptpackagedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PtPackageDetail implements Parcelable {
    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "schedules")
    public ArrayList<PtSchedule> mScheduleList;

    /**
     * No-arg constructor for Gson and for building an instance by hand; the flag starts false and
     * the list starts null.
     */
    public PtPackageDetail() {
    }

    /**
     * Rebuilds the object from a parcel written by writeToParcel: first the status byte, then the
     * schedule list.
     */
    protected PtPackageDetail(Parcel in) {
        // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
        this.mStatus = in.readByte() != 0;
        // readList appends into an existing list, so the list must be created first. The class
        // loader lets it unmarshal the PtSchedule elements.
        this.mScheduleList = new ArrayList<>();
        in.readList(this.mScheduleList, PtSchedule.class.getClassLoader());
    }

    /**
     * The Parcelable contract needs this static CREATOR field to recreate single instances and
     * typed arrays.
     */
    public static final Creator<PtPackageDetail> CREATOR = new Creator<PtPackageDetail>() {
        @Override
        public PtPackageDetail createFromParcel(Parcel source) {
            return new PtPackageDetail(source);
        }

        @Override
        public PtPackageDetail[] newArray(int size) {
            return new PtPackageDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as a single byte, 1 for true and 0 for false, to match the readByte in
        // the constructor.
        dest.writeByte(this.mStatus ? (byte) 1 : (byte) 0);
        dest.writeList(this.mScheduleList);
    }

    /**
     * One booked session in the package. The times are boxed Long so that a missing JSON value
     * stays null rather than becoming 0.
     */
    public static class PtSchedule implements Parcelable {
        @SerializedName(value = "scheduleStartTime")
        public Long mScheduleStartTime;

        @SerializedName(value = "scheduleEndTime")
        public Long mScheduleEndTime;

        @SerializedName(value = "checkedInStartTime")
        public Long mCheckedInStartTime;

        @SerializedName(value = "checkedInEndTime")
        public Long mCheckedInEndTime;

        @SerializedName(value = "isAttended")
        public boolean mIsAttended;

        @SerializedName(value = "isAbsent")
        public boolean mIsAbsent;

        @SerializedName(value = "isCompleted")
        public boolean mIsCompleted;

        @SerializedName(value = "trainerNotes")
        public String mTrainerNotes;

        @SerializedName(value = "scheduledTrainer")
        public ScheduledTrainer mScheduledTrainer;

        public PtSchedule() {
        }

        /**
         * Reads in the same order writeToParcel writes: four times, then three flags, then the
         * notes, then the trainer. Reordering either side shifts every later field.
         */
        protected PtSchedule(Parcel in) {
            // readValue gives back the null written for an absent time, which is why these fields
            // are Long and not long.
            this.mScheduleStartTime = (Long) in.readValue(Long.class.getClassLoader());
            this.mScheduleEndTime = (Long) in.readValue(Long.class.getClassLoader());
            this.mCheckedInStartTime = (Long) in.readValue(Long.class.getClassLoader());
            this.mCheckedInEndTime = (Long) in.readValue(Long.class.getClassLoader());
            this.mIsAttended = in.readByte() != 0;
            this.mIsAbsent = in.readByte() != 0;
            this.mIsCompleted = in.readByte() != 0;
            this.mTrainerNotes = in.readString();
            // The nested trainer is rebuilt through ScheduledTrainer.CREATOR, found with that
            // class's loader.
            this.mScheduledTrainer = in.readParcelable(ScheduledTrainer.class.getClassLoader());
        }

        public static final Creator<PtSchedule> CREATOR = new Creator<PtSchedule>() {
            @Override
            public PtSchedule createFromParcel(Parcel source) {
                return new PtSchedule(source);
            }

            @Override
            public PtSchedule[] newArray(int size) {
                return new PtSchedule[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags each entry with its type, so null times survive the round trip.
            dest.writeValue(this.mScheduleStartTime);
            dest.writeValue(this.mScheduleEndTime);
            dest.writeValue(this.mCheckedInStartTime);
            dest.writeValue(this.mCheckedInEndTime);
            dest.writeByte(this.mIsAttended ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIsAbsent ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIsCompleted ? (byte) 1 : (byte) 0);
            dest.writeString(this.mTrainerNotes);
            // The same flags are passed on so the nested trainer is written under the same
            // context.
            dest.writeParcelable(this.mScheduledTrainer, flags);
        }
    }
}
