/*
 * Top-level result of a package-description lookup: a status flag and one package object. That
 * package nests lists of trainers, tags, session, batch and duration options, and taxes. Gson
 * walks this tree by the JSON keys in the annotations. Any list whose key is absent stays null, so
 * callers need a null check before iterating.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageDescriptionResponse implements Serializable {
    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "package")
    public PackageDescription mPackageDescription;

    /**
     * This is a non-static inner class, so Java serialization of it also carries the enclosing
     * response.
     */
    public class PackageDescription implements Serializable {

        @SerializedName(value = "id")
        public String mId;

        @SerializedName(value = "isActive")
        public boolean mIsActive;

        @SerializedName(value = "type")
        public String mType;

        @SerializedName(value = "accountId")
        public String mAccountId;

        @SerializedName(value = "centerId")
        public String mCentreId;

        @SerializedName(value = "name")
        public String mName;

        /**
         * These are plain ints, so a missing key leaves 0, and capacity 0 cannot be told apart
         * from an absent value.
         */
        @SerializedName(value = "capacity")
        public int mCapacity;

        @SerializedName(value = "occupied")
        public int mOccupied;

        @SerializedName(value = "description")
        public String mDescription;

        @SerializedName(value = "terms")
        public String mTerms;

        @SerializedName(value = "loyaltyPoints")
        public Long mLoyaltyPoints;

        @SerializedName(value = "loyaltyAmount")
        public Long mLoyaltyAmount;

        /**
         * This is a boxed Boolean, so an absent isPt stays null rather than false, and unboxing it
         * directly throws NullPointerException.
         */
        @SerializedName(value = "isPt")
        public Boolean mIsPt;

        @SerializedName(value = "ptTrainers")
        public List<PtTrainer> mPtTrainerList;

        @SerializedName(value = "fitnessTags")
        public List<PackageDescriptionFitnessTags> mFitnessTags;

        @SerializedName(value = "sessions")
        public List<PackageDescriptionSessions> mPackageDescriptionSessionList;

        @SerializedName(value = "batch")
        public List<PackageDescriptionBatch> mPackageDescriptionBatchList;

        @SerializedName(value = "duration")
        public List<PackageDescriptionDuration> mPackageDescriptionDurationList;

        @SerializedName(value = "taxes")
        public List<Taxes> mTaxList;
    }
}
