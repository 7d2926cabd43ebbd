/*
 * Gson model of a registration body with the platform, appId, appVersion and device keys.
 */
package com.telderix.cobranded.model.registration;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class RegistrationItem {
    @SerializedName(value = "platform")
    public String mPlatform;

    @SerializedName(value = "appId")
    public String mAppId;

    @SerializedName(value = "appVersion")
    public String mAppVersion;

    @SerializedName(value = "device")
    public String mDevice;

    /**
     * Renders the object as JSON using the annotated key names, and builds a new Gson on every
     * call.
     */
    @Override
    public String toString() {
        return (new Gson()).toJson(this);
    }
}
