/*
 * Maps a session-type option of a package description, whose variants add a class count to the
 * shared duration, price and timestamp fields. Its variant type also serves as the chosen variant
 * inside an enquiry session, so a key change here alters how that enquiry field is read and
 * written.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageDescriptionSessions implements Serializable {
    @SerializedName(value = "id")
    public String mSessionId;

    @SerializedName(value = "terms")
    public String mVariantTerms;

    /**
     * Gson fills this list from the variants key, and it stays null, not empty, when the key is
     * missing.
     */
    @SerializedName(value = "variants")
    public List<PackageDescriptionSessionVariants> mVarientsList;

    @SerializedName(value = "type")
    public String mSessionType;

    @SerializedName(value = "packageId")
    public String mPackageId;

    public class PackageDescriptionSessionVariants implements Serializable {
        @SerializedName(value = "id")
        public String mVariantId;

        @SerializedName(value = "packageId")
        public String mVariantPackageId;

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

        @SerializedName(value = "createdAt")
        public Long mCreatedDate;

        @SerializedName(value = "updatedAt")
        public Long mUpdatedDate;

        /**
         * This is an int, so a variant without classesCount reports 0 classes.
         */
        @SerializedName(value = "classesCount")
        public int mClassCount;

        @SerializedName(value = "sessionPackageId")
        public String mVariantSessionPackageId;
    }
}
