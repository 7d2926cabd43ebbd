package com.telderix.cobranded.model.upcomingclasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class is a model class responsible for storing upcoming classes data
 */
public class UpcomingClassResponse implements Serializable{

    @SerializedName(value = "isLead")
    public boolean mIsLead;

    @SerializedName(value = "status")
    public boolean mStatus;

    @SerializedName(value = "classes")
    public ArrayList<Classes> mUpcomingClassList;
}
