/*
 * Pairs a dashboard reply with check-in listing data in one Serializable holder; the constructor
 * stores both references as given, with no null check or copy.
 */
package com.telderix.cobranded.model.dashboard;

import com.telderix.cobranded.model.checkin.CheckInListingData;

import java.io.Serializable;

public class DashBoardDataWithBooking implements Serializable {
    public DashBoardResponse mDashBoardResponse;
    public CheckInListingData mCheckInData;

    public DashBoardDataWithBooking(DashBoardResponse response,CheckInListingData data){
        this.mDashBoardResponse=response;
        this.mCheckInData=data;
    }
}
