package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;

public class PackageEnquiryDuration implements Serializable {
    @c_2(a = "id")
    public String mPackageDurationId;

    @c_2(a = "type")
    public String mPackageDurationType;

    @c_2(a = "variant")
    public PackageDescriptionDuration.PackageDescriptionDurationVariants mPackageDurationVariant;
}
