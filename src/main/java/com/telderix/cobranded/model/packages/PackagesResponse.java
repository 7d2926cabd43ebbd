/*
 * Gson model of a packages reply, holding a status flag and the Packages list under the packages
 * key.
 */
package com.telderix.cobranded.model.packages;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackagesResponse {
    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "packages")
    public ArrayList<Packages> mPackagesList;

}
