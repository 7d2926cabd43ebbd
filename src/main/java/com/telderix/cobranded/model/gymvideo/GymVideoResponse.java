/*
 * Holds a JSON response that lists videos, with Gson filling each field from its SerializedName
 * key. Each VideoData entry can also be written to an Android Parcel and rebuilt from one. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: id, URL,
 * name, description, then the enable flag as one byte.
 */
package com.telderix.cobranded.model.gymvideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GymVideoResponse {

    @SerializedName(value = "status")
    public boolean mStatus;
    @SerializedName(value = "total")
    public int mTotal;
    @SerializedName(value = "videos")
    public List<VideoData> mVideoDataList;

    public static class VideoData implements Parcelable {

        @SerializedName(value = "id")
        public String mId;
        @SerializedName(value = "videoURL")
        public String mVideoUrl;
        @SerializedName(value = "name")
        public String mName;
        @SerializedName(value = "description")
        public String mDescription;
        @SerializedName(value = "enable")
        public boolean mIsEnable;

        public VideoData() {
        }

        /**
         * Reads in the same order that writeToParcel writes. Reordering either side without the
         * other shifts every later field.
         */
        protected VideoData(Parcel in) {
            mId = in.readString();
            mVideoUrl = in.readString();
            mName = in.readString();
            mDescription = in.readString();
            // A boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte
            // reads back as true.
            mIsEnable = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mId);
            dest.writeString(mVideoUrl);
            dest.writeString(mName);
            dest.writeString(mDescription);
            dest.writeByte((byte) (mIsEnable ? 1 : 0));
        }

        public static final Creator<VideoData> CREATOR = new Creator<VideoData>() {
            @Override
            public VideoData createFromParcel(Parcel in) {
                return new VideoData(in);
            }

            @Override
            public VideoData[] newArray(int size) {
                return new VideoData[size];
            }
        };
    }
}
