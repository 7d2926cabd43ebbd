package com.telderix.cobranded.model.userapps;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class UserApp {

    @SerializedName("key")
    public String mKey;

    @SerializedName("accountId")
    public String mAccountId;

    @SerializedName("allowedCenters")
    public ArrayList<String> mAllowedStrings;

    @SerializedName("config")
    public JsonObject mConfig;

}
