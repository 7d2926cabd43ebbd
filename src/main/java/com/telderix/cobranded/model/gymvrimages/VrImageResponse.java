/*
 * Models a JSON response that carries a status flag and a list of VR images, with Gson filling the
 * fields from the SerializedName keys. Both the outer response and each VrImage implement
 * Parcelable. The outer writeToParcel writes the status byte and then the list, and writeList
 * writes each VrImage through that element's own writeToParcel, so the whole tree round-trips
 * through one Parcel.
 */
package com.telderix.cobranded.model.gymvrimages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VrImageResponse implements Parcelable {

    @SerializedName(value = "status")
    public boolean mStatus;
    @SerializedName(value = "images")
    public List<VrImage> mVrImagesList;

    public static class VrImage implements Parcelable {

        @SerializedName(value = "id")
        public String mId;
        @SerializedName(value = "imageUrl")
        public String mImageUrl;
        @SerializedName(value = "enable")
        public boolean mIsEnable;
        @SerializedName(value = "priority")
        public int mPriority;

        public VrImage() {
        }

        /**
         * Field order must mirror writeToParcel: id, image URL, the enable byte, then priority as
         * an int.
         */
        protected VrImage(Parcel in) {
            mId = in.readString();
            mImageUrl = in.readString();
            mIsEnable = in.readByte() != 0;
            mPriority = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mId);
            dest.writeString(mImageUrl);
            dest.writeByte((byte) (mIsEnable ? 1 : 0));
            dest.writeInt(mPriority);
        }

        public static final Creator<VrImage> CREATOR = new Creator<VrImage>() {
            @Override
            public VrImage createFromParcel(Parcel in) {
                return new VrImage(in);
            }

            @Override
            public VrImage[] newArray(int size) {
                return new VrImage[size];
            }
        };
    }

    public VrImageResponse() {
    }

    /**
     * Starts from a fresh empty list because readList fills the list it is given. The VrImage
     * class loader lets the Parcel find VrImage's CREATOR when it rebuilds each element.
     */
    protected VrImageResponse(Parcel in) {
        mStatus = in.readByte() != 0;
        mVrImagesList = new ArrayList<>();
        in.readList(mVrImagesList, VrImage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mStatus ? 1 : 0));
        // Each element is written as a Parcelable, which is why VrImage implements that interface.
        dest.writeList(mVrImagesList);
    }

    public static final Creator<VrImageResponse> CREATOR = new Creator<VrImageResponse>() {
        @Override
        public VrImageResponse createFromParcel(Parcel in) {
            return new VrImageResponse(in);
        }

        @Override
        public VrImageResponse[] newArray(int size) {
            return new VrImageResponse[size];
        }
    };
}
