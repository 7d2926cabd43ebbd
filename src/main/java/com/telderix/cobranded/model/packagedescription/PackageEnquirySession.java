package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;

public class PackageEnquirySession implements Serializable {
    @c_2(a = "id")
    public String mPackageSessionId;


    @c_2(a = "type")
    public String mPackageSessionType;

    @c_2(a = "variant")
    public PackageDescriptionSessions.PackageDescriptionSessionVariants mPackageSessionVariant;
}
