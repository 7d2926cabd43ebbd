/*
 * Pairs a CheckInSession with a flag marking it as a package entry; both come from the constructor
 * and stay public.
 */
package com.telderix.cobranded.model.checkin;

public class AllCheckIn {
    public CheckInSession mCheckInSession;
    public boolean mIsPackage;

    public AllCheckIn(CheckInSession checkInSession, boolean isPackage) {
        mCheckInSession = checkInSession;
        mIsPackage = isPackage;
    }
}
