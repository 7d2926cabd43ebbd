/*
 * Sorts trainers by ascending mStartYear, so the smallest year comes first.
 */
package com.telderix.cobranded.comparators;

import com.telderix.cobranded.model.trainers.Trainer;

import java.util.Comparator;

public class TrainerComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByStartYear((Trainer) o1, (Trainer) o2);
    }

    public int compareByStartYear(Trainer o1, Trainer o2) {
        // A larger o1 year gives 1; a smaller or equal one gives -1.
        if (o1.mStartYear > o2.mStartYear)
            return 1;
        else
            return -1;
    }
}
