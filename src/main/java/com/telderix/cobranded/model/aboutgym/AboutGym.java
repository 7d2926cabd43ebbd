/*
 * Gson model of a gym's profile: name, address, phone numbers, email, descriptive tags, gallery,
 * opening times, social links and contacts. Each field is public and bound to its JSON key through
 * SerializedName, so the Java names differ from the wire names. toString renders the object back
 * to JSON.
 */
package com.telderix.cobranded.model.aboutgym;

import com.telderix.cobranded.model.base.GeneralAddress;
import com.telderix.cobranded.model.base.GeneralDescriptionTag;
import com.telderix.cobranded.model.base.GeneralGalleryItem;
import com.telderix.cobranded.model.base.GeneralSocialItem;
import com.telderix.cobranded.model.centres.PhoneItem;
import com.telderix.cobranded.model.signinup.EmailItem;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AboutGym {

    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "address")
    public GeneralAddress mAddress;

    @SerializedName(value = "phone")
    public List<PhoneItem> mNumbers;

    @SerializedName(value = "email")
    public EmailItem mEmailItem;

    @SerializedName(value = "facilityTags")
    public List<GeneralDescriptionTag> mFacilityTags;

    @SerializedName(value = "fitnessTags")
    public List<GeneralDescriptionTag> mFitnessTags;

    @SerializedName(value = "equipmentTags")
    public List<GeneralDescriptionTag> mEquipmentTags;

    @SerializedName(value = "about_us")
    public String mAboutUs;

    @SerializedName(value = "gallery")
    public ArrayList<GeneralGalleryItem> mGalleryItems;

    /**
     * Weekday, weekend and lunch hours, grouped in a CentreTiming.
     */
    @SerializedName(value = "centerTimings")
    public CentreTiming mCentreTiming;

    @SerializedName(value = "social")
    public List<GeneralSocialItem> mSocialItems;

    @SerializedName(value = "centerId")
    public String mCentreId;

    @SerializedName(value = "contacts")
    public List<Contact> mContactList;

    @SerializedName(value = "accountId")
    public String mAccountId;

    @SerializedName(value = "cover_url")
    public String mCoverUrl;

    /**
     * One contact person. The preference is a plain int, so it reads as 0 when the key is absent.
     * showOnApp is a boxed Boolean, so it stays null when the key is absent.
     */
    public static class Contact {
        @SerializedName(value = "email")
        public String mContactEmail;

        @SerializedName(value = "name")
        public String mContactName;

        @SerializedName(value = "phone")
        public String mContactPhone;

        @SerializedName(value = "preference")
        public int mPreference;

        @SerializedName(value = "showOnApp")
        public Boolean mShowOnApp;
    }

    @Override
    public String toString() {
        // Uses a plain Gson with no custom adapters, so the output keys are the SerializedName
        // values.
        return new Gson().toJson(this);
    }


}
