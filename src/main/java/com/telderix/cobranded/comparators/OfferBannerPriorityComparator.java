/*
 * Orders offer banners by numeric priority parsed from the string mPriority, lowest first.
 */
package com.telderix.cobranded.comparators;

import com.telderix.cobranded.model.offerbanner.OfferBannerResponse;

import java.util.Comparator;

public class OfferBannerPriorityComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByPriority((OfferBannerResponse.Banners) o1, (OfferBannerResponse.Banners) o2);
    }

    public int compareByPriority(OfferBannerResponse.Banners o1, OfferBannerResponse.Banners o2) {
        try {
            // Parsing compares numbers, not text: "3" vs "10" gives -1, putting 3 ahead. A
            // non-numeric or null priority lands in the catch and gives -1.
            if (Integer.parseInt(o1.mPriority) > Integer.parseInt(o2.mPriority))
                return 1;
            else
                return -1;
        } catch (Exception e) {
            return  -1;
        }
    }
}
