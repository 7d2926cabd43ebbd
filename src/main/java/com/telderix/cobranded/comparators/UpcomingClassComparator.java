/*
 * Sorts upcoming classes by ascending mStart.
 */
package com.telderix.cobranded.comparators;

import com.telderix.cobranded.model.upcomingclasses.Classes;

import java.util.Comparator;

public class UpcomingClassComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByStart((Classes) o1, (Classes) o2);
    }

    public int compareByStart(Classes o1, Classes o2) {
        // A later o1 start gives 1; any other case, ties included, gives -1.
        if (o1.mStart > o2.mStart)
            return 1;
        else
            return -1;
    }
}
