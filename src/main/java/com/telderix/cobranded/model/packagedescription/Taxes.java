package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;

public class Taxes implements Serializable {
    @c_2(a = "id")
    public String mId;

    @c_2(a = "centerId")
    public String mCentreId;

    @c_2(a = "accountId")
    public String mAccountId;

    @c_2(a = "taxCode")
    public String mTaxCode;

    @c_2(a = "name")
    public String mName;

    @c_2(a = "description")
    public String mDescription;

    @c_2(a = "percentage")
    public Double mPercentage;

    @c_2(a = "createdAt")
    public Long mCreatedDate;

    @c_2(a = "updatedAt")
    public Long mUpdatedDate;
}
