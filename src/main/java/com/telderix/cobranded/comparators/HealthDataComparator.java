/*
 * Sorts health data entries by the mCreatedAt of their nested mHealthData, smallest first.
 */
package com.telderix.cobranded.comparators;

import com.telderix.cobranded.model.healthdata.HealthDataObj;

import java.util.Comparator;

public class HealthDataComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByCreatedAt((HealthDataObj) o1, (HealthDataObj) o2);
    }

    public int compareByCreatedAt(HealthDataObj o1, HealthDataObj o2) {
        // Both entries must carry a non-null mHealthData, or this comparison throws
        // NullPointerException.
        if (o1.mHealthData.mCreatedAt > o2.mHealthData.mCreatedAt)
            return 1;
        else
            return -1;
    }
}
