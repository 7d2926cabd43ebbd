/*
 * Orders VrImage entries by ascending mPriority.
 */
package com.telderix.cobranded.comparators;

import com.telderix.cobranded.model.gymvrimages.VrImageResponse;

import java.util.Comparator;

public class VrImageComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByPriority((VrImageResponse.VrImage) o1, (VrImageResponse.VrImage) o2);
    }

    public int compareByPriority(VrImageResponse.VrImage o1, VrImageResponse.VrImage o2) {
        // Unlike the sibling comparators this one yields 0 on ties: 2 vs 2 gives 0 and 3 vs 2
        // gives 1. Any exception thrown while reading the priorities yields -1.
        try {
            if (o1.mPriority > o2.mPriority)
                return 1;
            else if (o1.mPriority == o2.mPriority)
                return 0;
            else
                return -1;
        } catch (Exception e) {
            return -1;
        }
    }

}
