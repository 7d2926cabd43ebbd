/*
 * Outgoing feedback payload of contact details, feedback text, version and platform strings, each
 * sent under its @SerializedName key when Gson serializes the object, which toString also does.
 */
package com.telderix.cobranded.model.feedback;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackRequest implements Serializable {
    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "email")
    public String mEmail;

    @SerializedName(value = "phoneNumber")
    public String mPhoneNumber;

    @SerializedName(value = "feedback")
    public String mFeedback;

    @SerializedName(value = "version")
    public String mVersion;

    @SerializedName(value = "platform")
    public String mPlatform;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
