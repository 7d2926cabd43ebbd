/*
 * Backs a fragment view pager with two lists filled by callers: fragments give the page count and
 * content, and titles give the tab labels by the same index.
 */
package com.telderix.cobranded.adapters;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabsAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * addTitle must be called once per fragment in the same order, since getPageTitle indexes this
     * list with the page position and throws IndexOutOfBoundsException past its end.
     */
    private List<String> titles = new ArrayList<String>();

    public FragmentTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Returns the fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void addTitle(String title) {
        titles.add(title);
    }

    @Override
    public int getCount() {
        if (fragments != null)
            return fragments.size() > 0 ? fragments.size() : 0;
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
