/*
 * Sorts dashboard packages by ascending mStartDate.
 */
package com.telderix.cobranded.comparators;

import com.telderix.cobranded.model.dashboard.PackagesData;

import java.util.Comparator;

public class PackageStartDateComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByStartDate((PackagesData) o1, (PackagesData) o2);
    }

    public int compareByStartDate(PackagesData o1, PackagesData o2) {
        // Returns 1 only when o1 starts later: 5 vs 3 gives 1, while 3 vs 5 and equal dates give
        // -1.
        if (o1.mStartDate > o2.mStartDate)
            return 1;
        else
            return -1;
    }
}
