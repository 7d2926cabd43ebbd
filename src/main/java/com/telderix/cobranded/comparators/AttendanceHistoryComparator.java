/*
 * Orders attendance records by ascending mDateTime for use with raw-typed sorting calls.
 */
package com.telderix.cobranded.comparators;

import com.telderix.cobranded.model.attendancehistory.AttendanceHistoryResponse;

import java.util.Comparator;

public class AttendanceHistoryComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByDate((AttendanceHistoryResponse.Attendance) o1, (AttendanceHistoryResponse.Attendance) o2);
    }

    /**
     * Returns 1 only when o1 has the larger mDateTime; equal values also give -1. Example: 200 vs
     * 100 gives 1.
     */
    public int compareByDate(AttendanceHistoryResponse.Attendance o1, AttendanceHistoryResponse.Attendance o2) {
        if (o1.mDateTime > o2.mDateTime)
            return 1;
        else
            return -1;
    }
}
