/*
 * Gson model of one scheduled class from the upcoming classes response; it is Serializable so it
 * can go through Java serialization with the list that holds it.
 */
package com.telderix.cobranded.model.upcomingclasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Classes implements Serializable{

    @SerializedName("name")
    public String mName;

    /**
     * start and end are read as raw longs, and no time unit or zone conversion happens here.
     */
    @SerializedName("start")
    public long mStart;

    @SerializedName("end")
    public long mEnd;

    @SerializedName("isAllowed")
    public boolean mIsAllowed;

    @SerializedName("color")
    public String mColor;

    @SerializedName("allDay")
    public boolean mAllDay;

    @SerializedName("allowBooking")
    public boolean mAllowBooking;

    @SerializedName("capacity")
    public int mCapacity;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("id")
    public String mId;

    /**
     * The recurrence rule arrives as a string and is stored unparsed.
     */
    @SerializedName("rrule")
    public String mRRule;
}
