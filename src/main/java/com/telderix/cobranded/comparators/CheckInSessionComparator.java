/*
 * Sorts check-in sessions by ascending mStartTime when passed to a raw Comparator sort.
 */
package com.telderix.cobranded.comparators;

import com.telderix.cobranded.model.checkin.CheckInSession;

import java.util.Comparator;

public class CheckInSessionComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // The casts throw ClassCastException if the collection holds anything other than
        // CheckInSession.
        return compareByStartTime((CheckInSession) o1, (CheckInSession) o2);
    }

    public int compareByStartTime(CheckInSession o1, CheckInSession o2) {
        if (o1.mStartTime > o2.mStartTime)
            return 1;
        else
            return -1;
    }
}
