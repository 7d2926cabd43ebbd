package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageDescriptionBatch implements Serializable {
    @c_2(a = "id")
    public String mBatchId;

    @c_2(a = "name")
    public String mBatchName;

    @c_2(a = "description")
    public String mDescription;

    @c_2(a = "terms")
    public String mVariantTerms;

    @c_2(a = "variants")
    public List<PackageDescriptionDurationVariants> mVariantsList;

    @c_2(a = "type")
    public String mBatchType;

    @c_2(a = "packageId")
    public String mPackageId;

    public class PackageDescriptionDurationVariants implements Serializable {
        @c_2(a = "id")
        public String mVariantId;

        @c_2(a = "packageId")
        public String mVariantPackeageId;

        @c_2(a = "duration")
        public PackageDuration mDuration;

        @c_2(a = "rackPrice")
        public double mRackPrice;

        @c_2(a = "displayDuration")
        public String mDisplayDuration;

        @c_2(a = "offerPrice")
        public double mOfferPrice;

        @c_2(a = "taxedPrice")
        public double mTaxedPrice;

        @c_2(a = "createdAt")
        public Long mCreatedDate;

        @c_2(a = "updatedAt")
        public Long mUpdatedDate;

        @c_2(a = "name")
        public String mVariantName;

        @c_2(a = "batchPackageId")
        public String mVariantBatchPackageId;

        @c_2(a = "startDate")
        public long mBatchStartDateTime;

        @c_2(a = "endDate")
        public long mBatchEndDateTime;

        @c_2(a = "instructors")
        public ArrayList<PackageBatchInstructors> mInstructorsList;

    }
}
