package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;

public class PackageEnquiryPackage implements Serializable {
    @c_2(a = "id")
    public String mPackageId;

    @c_2(a = "name")
    public String mPackageName;

    @c_2(a = "type")
    public String mPackageType;

    @c_2(a = "batch")
    public PackageEnquiryBatch mPackageBatch;

    @c_2(a = "session")
    public PackageEnquirySession mPackageSession;

    @c_2(a = "duration")
    public PackageEnquiryDuration mPackageDuration;
}
