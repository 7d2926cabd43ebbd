/*
 * Gson model grouping the centre's weekday, weekend and lunch hours, each a CentreTimingItem. Any
 * group absent from the JSON stays null.
 */
package com.telderix.cobranded.model.aboutgym;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CentreTiming {

    @SerializedName(value = "weekday")
    public CentreTimingItem mWeekDay;

    @SerializedName(value = "weekend")
    public CentreTimingItem mWeekEnd;

    @SerializedName(value = "lunch")
    public CentreTimingItem mLunch;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
