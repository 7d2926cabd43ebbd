/*
 * Session option of a cart item: ids, a class count, a nested PackageDuration, rack, offer and
 * taxed prices, timestamps, and a type string. Gson fills it from JSON. writeToParcel and the
 * Parcel constructor copy it positionally, so both must list the fields in the same order with
 * matching read and write calls.
 */
package com.telderix.cobranded.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.telderix.cobranded.model.packagedescription.PackageDuration;
import com.google.gson.annotations.SerializedName;

public class CartSessionType implements Parcelable {

    @SerializedName(value = "id")
    public String mId;

    @SerializedName(value = "sessionPackageId")
    public String mSessionPackageId;

    /**
     * A missing classesCount in the JSON leaves this at 0.
     */
    @SerializedName(value = "classesCount")
    public int mClassCount;

    @SerializedName(value = "duration")
    public PackageDuration mDuration;

    @SerializedName(value = "rackPrice")
    public double mRackPrice;

    @SerializedName(value = "offerPrice")
    public double mOfferPrice;

    @SerializedName(value = "taxedPrice")
    public double mTaxedPrice;

    @SerializedName(value = "createdAt")
    public Long mCreatedDate;

    @SerializedName(value = "updatedAt")
    public Long mUpdatedDate;

    @SerializedName(value = "type")
    public String mType;

    public CartSessionType() {
    }

    protected CartSessionType(Parcel in) {
        mId = in.readString();
        mSessionPackageId = in.readString();
        mClassCount = in.readInt();
        // PackageDuration goes through Java serialization here. The cast holds only while
        // writeSerializable writes it and its class stays Serializable.
        mDuration = (PackageDuration) in.readSerializable();
        mRackPrice = in.readDouble();
        mOfferPrice = in.readDouble();
        mTaxedPrice = in.readDouble();
        // Read with readValue to match writeValue, so null timestamps come back as null.
        mCreatedDate = (Long) in.readValue(Long.class.getClassLoader());
        mUpdatedDate = (Long) in.readValue(Long.class.getClassLoader());
        mType = in.readString();
    }

    public static final Creator<CartSessionType> CREATOR = new Creator<CartSessionType>() {
        @Override
        public CartSessionType createFromParcel(Parcel in) {
            return new CartSessionType(in);
        }

        @Override
        public CartSessionType[] newArray(int size) {
            return new CartSessionType[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not needed here, since every field is a primitive, a string, a boxed
     * value or a Serializable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mId);
        parcel.writeString(mSessionPackageId);
        parcel.writeInt(mClassCount);
        parcel.writeSerializable(mDuration);
        parcel.writeDouble(mRackPrice);
        parcel.writeDouble(mOfferPrice);
        parcel.writeDouble(mTaxedPrice);
        parcel.writeValue(mCreatedDate);
        parcel.writeValue(mUpdatedDate);
        parcel.writeString(mType);
    }
}
