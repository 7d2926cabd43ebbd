/*
 * Batch option attached to a cart item, carrying prices, a description, start and end dates, and
 * its instructors. Gson fills it from JSON, and it moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel stores no field names.
 */
package com.telderix.cobranded.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.telderix.cobranded.model.packagedescription.PackageBatchInstructors;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartBatchType implements Parcelable {

    @SerializedName(value = "id")
    public String mId;

    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "rackPrice")
    public double mRackPrice;

    @SerializedName(value = "offerPrice")
    public double mOfferPrice;

    @SerializedName(value = "taxedPrice")
    public double mTaxedPrice;

    @SerializedName(value="description")
    public String mDescription;

    @SerializedName(value="startDate")
    public long mBatchStartDate;

    @SerializedName(value="endDate")
    public long mBatchEndDate;

    @SerializedName(value="instructors")
    public List<PackageBatchInstructors> mInstructorsList;

    public CartBatchType() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any added field must be
     * inserted at the same position in both methods, or every later read shifts and gets the wrong
     * value.
     */
    protected CartBatchType(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mRackPrice = in.readDouble();
        mOfferPrice = in.readDouble();
        mTaxedPrice = in.readDouble();
        mDescription = in.readString();
        mBatchStartDate = in.readLong();
        mBatchEndDate = in.readLong();
        // Rebuilds the instructor list element by element through PackageBatchInstructors.CREATOR,
        // which pairs with writeTypedList on the write side.
        mInstructorsList = in.createTypedArrayList(PackageBatchInstructors.CREATOR);
    }

    public static final Creator<CartBatchType> CREATOR = new Creator<CartBatchType>() {
        @Override
        public CartBatchType createFromParcel(Parcel in) {
            return new CartBatchType(in);
        }

        @Override
        public CartBatchType[] newArray(int size) {
            return new CartBatchType[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mId);
        parcel.writeString(mName);
        parcel.writeDouble(mRackPrice);
        parcel.writeDouble(mOfferPrice);
        parcel.writeDouble(mTaxedPrice);
        parcel.writeString(mDescription);
        parcel.writeLong(mBatchStartDate);
        parcel.writeLong(mBatchEndDate);
        parcel.writeTypedList(mInstructorsList);
    }
}
