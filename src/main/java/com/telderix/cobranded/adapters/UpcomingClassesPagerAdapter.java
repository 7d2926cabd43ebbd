/*
 * Pages through UpcomingClassesListFragment instances added in order, with the page count taken
 * from the list size.
 */
package com.telderix.cobranded.adapters;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telderix.cobranded.fragment.UpcomingClassesListFragment;

import java.util.ArrayList;
import java.util.List;

public class UpcomingClassesPagerAdapter extends FragmentStatePagerAdapter {

    private List<UpcomingClassesListFragment> fragments = new ArrayList<>();

    public UpcomingClassesPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegating to the base PagerAdapter behaviour reports every page as unchanged, so
        // notifyDataSetChanged does not rebuild fragments already instantiated; it only picks up a
        // changed count.
        return super.getItemPosition(object);
    }

    // Returns the fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(UpcomingClassesListFragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
