/*
 * Pager adapter over fragments and titles registered in order through addFragment; the two lists
 * are parallel, so position n maps to the n-th fragment and the n-th title.
 */
package com.telderix.cobranded.adapters;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if(fragments!=null && fragments.size() > 0){
            return fragments.get(position);
        }
        return null;
    }

    /**
     * Appending to both lists together keeps fragment and title indices aligned, which
     * getPageTitle relies on.
     */
    public void addFragment(Fragment fragment, String title){
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        if(fragments!=null && fragments.size() > 0){
            return fragments.size();
        }
        return 0;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
