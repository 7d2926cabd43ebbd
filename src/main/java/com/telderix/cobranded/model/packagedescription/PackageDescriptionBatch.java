/*
 * Maps a batch entry of a package description: batch-level text and ids, plus a list of priced
 * variants. Each variant carries its own duration, prices, timestamps, schedule window and
 * instructors. Gson fills each field from the JSON key named in its annotation, so renaming a Java
 * field does not affect parsing, but changing a key breaks it.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageDescriptionBatch implements Serializable {
    @SerializedName(value = "id")
    public String mBatchId;

    @SerializedName(value = "name")
    public String mBatchName;

    @SerializedName(value = "description")
    public String mDescription;

    @SerializedName(value = "terms")
    public String mVariantTerms;

    @SerializedName(value = "variants")
    public List<PackageDescriptionBatchVariants> mVariantsList;

    @SerializedName(value = "type")
    public String mBatchType;

    @SerializedName(value = "packageId")
    public String mPackageId;

    /**
     * This is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * batch. Java serialization of a variant therefore writes that batch too.
     */
    public class PackageDescriptionBatchVariants implements Serializable {
        @SerializedName(value = "id")
        public String mVariantId;

        @SerializedName(value = "packageId")
        public String mVariantPackeageId;

        @SerializedName(value = "duration")
        public PackageDuration mDuration;

        /**
         * The primitive prices read 0 when their key is absent, unlike the boxed Long timestamps
         * below, which stay null.
         */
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

        @SerializedName(value = "name")
        public String mVariantName;

        @SerializedName(value = "batchPackageId")
        public String mVariantBatchPackageId;

        @SerializedName(value = "startDate")
        public long mBatchStartDateTime;

        @SerializedName(value = "endDate")
        public long mBatchEndDateTime;

        @SerializedName(value = "instructors")
        public ArrayList<PackageBatchInstructors> mInstructorsList;

    }
}
