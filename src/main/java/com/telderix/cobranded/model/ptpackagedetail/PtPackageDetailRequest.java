/*
 * Gson request body with a single bookingPackageId key.
 */
package com.telderix.cobranded.model.ptpackagedetail;

import com.google.gson.annotations.SerializedName;

public class PtPackageDetailRequest {
    @SerializedName(value = "bookingPackageId")
    public String mBookingPackageId;
}
