/*
 * One line of a cart, mapped by Gson from the cart replies and passed between Android components
 * as a Parcelable. It can hold a session, a batch and a duration option, plus dates, price,
 * loyalty values, taxes and a subtotal. writeToParcel and the Parcel constructor form a positional
 * format and must read and write every field in the same order. Boxed fields use writeValue and
 * readValue so their nulls survive.
 */
package com.telderix.cobranded.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.telderix.cobranded.model.packagedescription.Taxes;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartItem implements Parcelable {

    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "id")
    public String mId;

    /**
     * Boxed so that an absent isPt stays null rather than false. It is parcelled with writeValue
     * to keep that null.
     */
    @SerializedName(value = "isPt")
    public Boolean mIsPt;

    @SerializedName(value = "type")
    public String mType;

    @SerializedName(value = "terms")
    public String mTerms;

    /**
     * Primitive longs default to 0 when the JSON key is missing.
     */
    @SerializedName(value = "startDate")
    public long mStartDate;

    @SerializedName(value = "endDate")
    public long mEndDate;

    @SerializedName(value = "offeredPrice")
    public double mOfferPrice;

    @SerializedName(value = "loyaltyPoints")
    public Long mLoyaltyPoints;

    @SerializedName(value = "loyaltyAmount")
    public Long mLoyaltyAmount;

    @SerializedName(value = "taxes")
    public List<Taxes> mTaxList;

    @SerializedName(value = "session")
    public CartSessionType mCartSessionType;

    @SerializedName(value = "batch")
    public CartBatchType mCartBatchType;

    @SerializedName(value = "duration")
    public CartDurationType mCartDurationType;

    @SerializedName(value = "subTotal")
    public Double mSubTotal;

    @SerializedName(value = "addedAt")
    public Long mAddedAt;

    @SerializedName(value = "oldStartDate")
    public Long moldStartDate;

    public CartItem() {
    }

    protected CartItem(Parcel in) {
        mName = in.readString();
        mId = in.readString();
        mIsPt = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mType = in.readString();
        mTerms = in.readString();
        mStartDate = in.readLong();
        mEndDate = in.readLong();
        mOfferPrice = in.readDouble();
        mLoyaltyPoints = (Long) in.readValue(Long.class.getClassLoader());
        mLoyaltyAmount = (Long) in.readValue(Long.class.getClassLoader());
        // readList appends into a list the caller supplies, so an empty ArrayList must exist
        // first.
        mTaxList = new ArrayList<>();
        in.readList(mTaxList, Taxes.class.getClassLoader());
        // Each nested option is read with its own class loader. An option written as null by
        // writeParcelable reads back as null.
        mCartSessionType = in.readParcelable(CartSessionType.class.getClassLoader());
        mCartBatchType = in.readParcelable(CartBatchType.class.getClassLoader());
        mCartDurationType = in.readParcelable(CartDurationType.class.getClassLoader());
        mSubTotal = (Double) in.readValue(Double.class.getClassLoader());
        mAddedAt = (Long) in.readValue(Long.class.getClassLoader());
        moldStartDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor. The flags argument i is
     * passed on to the nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mName);
        parcel.writeString(mId);
        parcel.writeValue(mIsPt);
        parcel.writeString(mType);
        parcel.writeString(mTerms);
        parcel.writeLong(mStartDate);
        parcel.writeLong(mEndDate);
        parcel.writeDouble(mOfferPrice);
        parcel.writeValue(mLoyaltyPoints);
        parcel.writeValue(mLoyaltyAmount);
        // writeList writes each tax element by its runtime type, and readList rebuilds them with
        // the Taxes class loader.
        parcel.writeList(mTaxList);
        parcel.writeParcelable(mCartSessionType, i);
        parcel.writeParcelable(mCartBatchType, i);
        parcel.writeParcelable(mCartDurationType, i);
        parcel.writeValue(mSubTotal);
        parcel.writeValue(mAddedAt);
        parcel.writeValue(moldStartDate);
    }
}
