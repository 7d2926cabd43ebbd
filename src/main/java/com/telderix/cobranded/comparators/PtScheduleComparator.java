/*
 * Orders PtPackageDetail.PtSchedule entries by ascending mScheduleStartTime.
 */
package com.telderix.cobranded.comparators;

import com.telderix.cobranded.model.ptpackagedetail.PtPackageDetail;

import java.util.Comparator;

public class PtScheduleComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to PtSchedule, so a list holding other types throws
        // ClassCastException during sorting.
        return compareByScheduleStart((PtPackageDetail.PtSchedule) o1, (PtPackageDetail.PtSchedule) o2);
    }

    public int compareByScheduleStart(PtPackageDetail.PtSchedule o1, PtPackageDetail.PtSchedule o2) {
        if (o1.mScheduleStartTime > o2.mScheduleStartTime)
            return 1;
        else
            return -1;
    }
}
