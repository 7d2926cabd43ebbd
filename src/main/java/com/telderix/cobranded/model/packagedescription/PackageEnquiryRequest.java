package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;
import java.util.List;

public class PackageEnquiryRequest implements Serializable {
    @c_2(a = "packages")
    public List<PackageEnquiryPackage> mPackageList;

    @c_2(a = "message")
    public String mPackageNotes;
}
