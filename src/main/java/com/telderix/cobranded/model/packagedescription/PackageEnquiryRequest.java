/*
 * Root of an enquiry payload: the chosen packages and a free-text note sent under the key message.
 */
package com.telderix.cobranded.model.packagedescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageEnquiryRequest implements Serializable {
    @SerializedName(value = "packages")
    public List<PackageEnquiryPackage> mPackageList;

    @SerializedName(value = "message")
    public String mPackageNotes;
}
