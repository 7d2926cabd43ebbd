/*
 * Maps one package in an enquiry by id, name and type, plus a batch, session and duration
 * selection. Each selection is a separate field, and Gson's default writer omits any that is left
 * null.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageEnquiryPackage implements Serializable {
    @SerializedName(value = "id")
    public String mPackageId;

    @SerializedName(value = "name")
    public String mPackageName;

    @SerializedName(value = "type")
    public String mPackageType;

    @SerializedName(value = "batch")
    public PackageEnquiryBatch mPackageBatch;

    @SerializedName(value = "session")
    public PackageEnquirySession mPackageSession;

    @SerializedName(value = "duration")
    public PackageEnquiryDuration mPackageDuration;
}
