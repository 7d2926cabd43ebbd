package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;
import java.util.List;

public class PackageEnquiryBatch implements Serializable {
    @c_2(a = "id")
    public String mBatchId;

    @c_2(a = "name")
    public String mBatchName;

    @c_2(a = "description")
    public String mDescription;

    @c_2(a = "packageId")
    public String mPackageId;

    @c_2(a = "startDate")
    public Long mBatchStartDateTime;

    @c_2(a = "endDate")
    public Long mBatchEndDateTime;

    @c_2(a = "instructors")
    public List<String> mInstructorsList;

    @c_2(a = "rackPrice")
    public Double mRackPrice;

    @c_2(a = "offerPrice")
    public Double mOfferPrice;

    @c_2(a = "taxedPrice")
    public Double mTaxedPrice;
}
