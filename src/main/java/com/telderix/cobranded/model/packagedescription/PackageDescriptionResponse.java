package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;
import java.util.List;

public class PackageDescriptionResponse implements Serializable {
    @c_2(a = "status")
    public boolean mStatus;

    @c_2(a = "package")
    public PackageDescription mPackageDescription;

    public class PackageDescription implements Serializable {

        @c_2(a = "id")
        public String mId;

        @c_2(a = "isActive")
        public boolean mIsActive;

        @c_2(a = "type")
        public String mType;

        @c_2(a = "accountId")
        public String mAccountId;

        @c_2(a = "centerId")
        public String mCentreId;

        @c_2(a = "name")
        public String mName;

        @c_2(a = "capacity")
        public int mCapacity;

        @c_2(a = "occupied")
        public int mOccupied;

        @c_2(a = "description")
        public String mDescription;

        @c_2(a = "terms")
        public String mTerms;

        @c_2(a = "loyaltyPoints")
        public Long mLoyaltyPoints;

        @c_2(a = "loyaltyAmount")
        public Long mLoyaltyAmount;

        @c_2(a = "isPt")
        public Boolean mIsPt;

        @c_2(a = "ptTrainers")
        public List<PtTrainer> mPtTrainerList;

        @c_2(a = "fitnessTags")
        public List<PackageDescriptionFitnessTags> mFitnessTags;

        @c_2(a = "sessions")
        public List<PackageDescriptionSessions> mPackageDescriptionSessionList;

        @c_2(a = "batch")
        public List<PackageDescriptionBatch> mPackageDescriptionBatchList;

        @c_2(a = "duration")
        public List<PackageDescriptionDuration> mPackageDescriptionDurationList;

        @c_2(a = "taxes")
        public List<Taxes> mTaxList;
    }
}
