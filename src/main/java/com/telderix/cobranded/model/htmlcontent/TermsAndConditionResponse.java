/*
 * Gson target for a response that pairs a status flag with the terms text as one string.
 */
package com.telderix.cobranded.model.htmlcontent;

import com.google.gson.annotations.SerializedName;

public class TermsAndConditionResponse {
    @SerializedName( value = "status")
    public boolean mStatus;
    @SerializedName( value = "terms")
    public String mTerms;
}
