/*
 * Maps the batch chosen in an enquiry: identifiers, description, schedule bounds, instructor ids
 * as plain strings, and three prices. All numeric fields are boxed, so unlike in the description
 * variants, a missing value stays null, and Gson's default writer leaves it out.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageEnquiryBatch implements Serializable {
    @SerializedName(value = "id")
    public String mBatchId;

    @SerializedName(value = "name")
    public String mBatchName;

    @SerializedName(value = "description")
    public String mDescription;

    @SerializedName(value = "packageId")
    public String mPackageId;

    @SerializedName(value = "startDate")
    public Long mBatchStartDateTime;

    @SerializedName(value = "endDate")
    public Long mBatchEndDateTime;

    @SerializedName(value = "instructors")
    public List<String> mInstructorsList;

    @SerializedName(value = "rackPrice")
    public Double mRackPrice;

    @SerializedName(value = "offerPrice")
    public Double mOfferPrice;

    @SerializedName(value = "taxedPrice")
    public Double mTaxedPrice;
}
