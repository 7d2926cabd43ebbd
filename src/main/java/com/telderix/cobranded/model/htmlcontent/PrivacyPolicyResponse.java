/*
 * Gson target for a response that pairs a status flag with the privacy text as one string.
 */
package com.telderix.cobranded.model.htmlcontent;

import com.google.gson.annotations.SerializedName;

public class PrivacyPolicyResponse
{
    @SerializedName( value = "status")
    public boolean mStatus;
    @SerializedName( value = "privacy")
    public String mPrivacy;
}
