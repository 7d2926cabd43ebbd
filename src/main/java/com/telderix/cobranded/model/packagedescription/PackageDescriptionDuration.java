package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;
import java.util.List;

public class PackageDescriptionDuration implements Serializable {
    @c_2(a = "id")
    public String mDurationId;

    @c_2(a = "terms")
    public String mVariantTerms;

    @c_2(a = "variants")
    public List<PackageDescriptionDurationVariants> mVariantsList;

    @c_2(a = "type")
    public String mDurationType;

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

        @c_2(a = "durationPackageId")
        public String mVariantDurationPackageId;
    }
}
