/*
 * Holds a status flag and a list of offer banners parsed by Gson. Each banner carries image and
 * redirect URLs, tags and an enable flag. toString renders the object back to JSON.
 */
package com.telderix.cobranded.model.offerbanner;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfferBannerResponse implements Serializable {
    @SerializedName(value = "offerBanners")
    public List<Banners> mBannersList;
    @SerializedName(value = "status")
    public boolean mStatus;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public class Banners implements Serializable {

        @SerializedName(value = "name")
        public String mBannerName;
        @SerializedName(value = "id")
        public String mId;
        @SerializedName(value = "imageUrl")
        public String mImageUrl;
        @SerializedName(value = "redirectUrl")
        public String mRedirectUrl;
        @SerializedName(value = "tags")
        public List<String> mTags;
        /**
         * Priority is kept as a string, unlike the int priority in VrImage, so it must be parsed
         * before any numeric comparison.
         */
        @SerializedName(value = "priority")
        public String mPriority;
        @SerializedName(value = "enable")
        public boolean mIsEnable;
    }
}
