/*
 * Orders gym contacts by ascending mPreference, so lower preference numbers come first.
 */
package com.telderix.cobranded.comparators;

import com.telderix.cobranded.model.aboutgym.AboutGym;

import java.util.Comparator;

public class ContactPreferenceComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByPreference((AboutGym.Contact) o1, (AboutGym.Contact) o2);
    }

    /**
     * Any pair where o1 is not greater, equal values included, returns -1.
     */
    public int compareByPreference(AboutGym.Contact o1, AboutGym.Contact o2) {
        if (o1.mPreference > o2.mPreference)
            return 1;
        else
            return -1;
    }


}
