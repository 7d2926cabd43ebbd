/*
 * Maps the session option chosen in an enquiry, pairing its id and type with one variant taken
 * from the package description's session variants.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageEnquirySession implements Serializable {
    @SerializedName(value = "id")
    public String mPackageSessionId;


    @SerializedName(value = "type")
    public String mPackageSessionType;

    @SerializedName(value = "variant")
    public PackageDescriptionSessions.PackageDescriptionSessionVariants mPackageSessionVariant;
}
