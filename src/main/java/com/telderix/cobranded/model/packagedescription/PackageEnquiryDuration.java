/*
 * Maps the duration option chosen in an enquiry, pairing its id and type with one variant taken
 * from the package description's duration variants.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageEnquiryDuration implements Serializable {
    @SerializedName(value = "id")
    public String mPackageDurationId;

    @SerializedName(value = "type")
    public String mPackageDurationType;

    @SerializedName(value = "variant")
    public PackageDescriptionDuration.PackageDescriptionDurationVariants mPackageDurationVariant;
}
