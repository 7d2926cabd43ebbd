package com.telderix.cobranded.model.userapps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class is a model class responsible for storing user apps response
 */
public class UserAppsResponse implements Serializable {

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "apps")
    public ArrayList<UserApp> mApps;
}
