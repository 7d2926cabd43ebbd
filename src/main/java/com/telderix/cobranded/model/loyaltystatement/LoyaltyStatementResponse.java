/*
 * Holds the log list plus the earned, redeemed and available point totals parsed from JSON. The
 * list's element type is Serializable too, which Java serialization of this object requires.
 * toString returns everything, logs included, as JSON.
 */
package com.telderix.cobranded.model.loyaltystatement;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoyaltyStatementResponse implements Serializable {
    @SerializedName(value = "logs")
    public ArrayList<LoyaltyStatementLog> mLogList;
    @SerializedName(value = "pointsEarned")
    public long mPointsEarned;
    @SerializedName(value = "pointsRedeemed")
    public long mPointsRedeemed;
    @SerializedName(value = "availablePoints")
    public long mAvailablePoints;
    @SerializedName(value = "status")
    public boolean mStatus;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
