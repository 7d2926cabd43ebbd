/*
 * Maps a duration-type option of a package description: shared terms plus a list of variants, each
 * with a duration, three prices, timestamps and an id under durationPackageId. The variant type is
 * also used as the selected variant inside an enquiry duration, so a key changed here changes how
 * that enquiry field is read and written.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageDescriptionDuration implements Serializable {
    @SerializedName(value = "id")
    public String mDurationId;

    @SerializedName(value = "terms")
    public String mVariantTerms;

    @SerializedName(value = "variants")
    public List<PackageDescriptionDurationVariants> mVariantsList;

    @SerializedName(value = "type")
    public String mDurationType;

    @SerializedName(value = "packageId")
    public String mPackageId;

    public class PackageDescriptionDurationVariants implements Serializable {
        @SerializedName(value = "id")
        public String mVariantId;

        @SerializedName(value = "packageId")
        public String mVariantPackeageId;

        @SerializedName(value = "duration")
        public PackageDuration mDuration;

        @SerializedName(value = "rackPrice")
        public double mRackPrice;

        @SerializedName(value = "displayDuration")
        public String mDisplayDuration;

        @SerializedName(value = "offerPrice")
        public double mOfferPrice;

        @SerializedName(value = "taxedPrice")
        public double mTaxedPrice;

        /**
         * The boxed Long timestamps stay null when their key is missing, while the double prices
         * above fall back to 0.
         */
        @SerializedName(value = "createdAt")
        public Long mCreatedDate;

        @SerializedName(value = "updatedAt")
        public Long mUpdatedDate;

        @SerializedName(value = "durationPackageId")
        public String mVariantDurationPackageId;
    }
}
