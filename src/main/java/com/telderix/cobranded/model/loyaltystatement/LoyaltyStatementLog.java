/*
 * Represents one entry of a loyalty statement as Gson reads it from JSON. Points arrive as a
 * string while createdAt is a long, so the points value must be parsed before any arithmetic.
 */
package com.telderix.cobranded.model.loyaltystatement;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyStatementLog implements Serializable {

    @SerializedName(value = "id")
    public String mId;
    @SerializedName(value = "loyaltyPoints")
    public String mLoyaltyPoints;
    @SerializedName(value = "createdAt")
    public long mCreatedAt;
    @SerializedName(value = "type")
    public String mType;
    @SerializedName(value = "text")
    public String mText;
}
