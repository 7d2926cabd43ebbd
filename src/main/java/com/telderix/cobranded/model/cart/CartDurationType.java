/*
 * Duration option of a cart item: ids, a nested PackageDuration, three prices, created and updated
 * timestamps, and a type string. Gson fills it from JSON. The Parcelable methods copy it field by
 * field so it can cross Android component boundaries, and their read and write order must stay
 * identical.
 */
package com.telderix.cobranded.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.telderix.cobranded.model.packagedescription.PackageDuration;
import com.google.gson.annotations.SerializedName;

public class CartDurationType implements Parcelable {

    @SerializedName(value = "id")
    public String mId;

    @SerializedName(value = "durationPackageId")
    public String mDurationPackageId;

    @SerializedName(value = "duration")
    public PackageDuration mDuration;

    @SerializedName(value = "rackPrice")
    public double mRackPrice;

    @SerializedName(value = "offerPrice")
    public double mOfferPrice;

    @SerializedName(value = "taxedPrice")
    public double mTaxedPrice;

    /**
     * Boxed so that a missing createdAt stays null instead of becoming 0.
     */
    @SerializedName(value = "createdAt")
    public Long mCreatedDate;

    @SerializedName(value = "updatedAt")
    public Long mUpdatedDate;

    @SerializedName(value = "type")
    public String mType;

    public CartDurationType() {
    }

    protected CartDurationType(Parcel in) {
        mId = in.readString();
        mDurationPackageId = in.readString();
        // PackageDuration travels through Java serialization rather than as a Parcelable, so this
        // cast succeeds only while its class stays Serializable.
        mDuration = (PackageDuration) in.readSerializable();
        mRackPrice = in.readDouble();
        mOfferPrice = in.readDouble();
        mTaxedPrice = in.readDouble();
        // readValue pairs with writeValue so that a null boxed Long survives the round trip, which
        // readLong could not represent.
        mCreatedDate = (Long) in.readValue(Long.class.getClassLoader());
        mUpdatedDate = (Long) in.readValue(Long.class.getClassLoader());
        mType = in.readString();
    }

    public static final Creator<CartDurationType> CREATOR = new Creator<CartDurationType>() {
        @Override
        public CartDurationType createFromParcel(Parcel in) {
            return new CartDurationType(in);
        }

        @Override
        public CartDurationType[] newArray(int size) {
            return new CartDurationType[size];
        }
    };

    /**
     * No file descriptors are among the written fields, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mId);
        parcel.writeString(mDurationPackageId);
        parcel.writeSerializable(mDuration);
        parcel.writeDouble(mRackPrice);
        parcel.writeDouble(mOfferPrice);
        parcel.writeDouble(mTaxedPrice);
        parcel.writeValue(mCreatedDate);
        parcel.writeValue(mUpdatedDate);
        parcel.writeString(mType);
    }
}
