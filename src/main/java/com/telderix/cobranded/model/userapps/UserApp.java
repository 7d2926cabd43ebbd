/*
 * Gson model of one app entry: its key, account id, allowed centre ids and a free-form config.
 */
package com.telderix.cobranded.model.userapps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class UserApp implements Serializable {

    @SerializedName("key")
    public String mKey;

    @SerializedName("accountId")
    public String mAccountId;

    @SerializedName("allowedCenters")
    public ArrayList<String> mAllowedCentres;

    /**
     * Config stays a generic map, so Gson fills it with default types, such as numbers as Double.
     */
    @SerializedName("config")
    public Map<String, Object> mConfig;

}
