/*
 * Supplies a fixed three-page fragment pager over one AboutGym record. Each page builds an
 * AboutGymFacilitiesItemFragment from one of the record's tag collections. Page titles come from a
 * parallel array indexed by the same position.
 */
package com.telderix.cobranded.adapters;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telderix.cobranded.fragment.AboutGymFacilitiesItemFragment;
import com.telderix.cobranded.model.aboutgym.AboutGym;

public class AboutGymPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles by page index; they must stay in step with the case order in getItem and the count of
     * 3 from getCount.
     */
    private String[] titles = new String[]{"FACILITIES","EQUIPMENT","SERVICES"};
    private AboutGym aboutGym;

    public AboutGymPagerAdapter(FragmentManager fm,AboutGym aboutGym) {
        super(fm);
        this.aboutGym = aboutGym;

    }

    @Override
    public Fragment getItem(int position) {
        // A null record, or a null tag collection for pages 0 to 2, still yields a page whose
        // fragment is built with null. Only a position outside 0 to 2 returns null.
        if (aboutGym != null) {
            switch (position) {
                case 0:
                    if (aboutGym.mFacilityTags != null) {
                        return AboutGymFacilitiesItemFragment.newInstance(aboutGym.mFacilityTags);
                    }
                    break;
                case 1:
                    if (aboutGym.mEquipmentTags != null) {
                        return AboutGymFacilitiesItemFragment.newInstance(aboutGym.mEquipmentTags);
                    }
                    break;
                case 2:
                    if (aboutGym.mFitnessTags != null) {
                        return AboutGymFacilitiesItemFragment.newInstance(aboutGym.mFitnessTags);
                    }
                    break;
                default:return null;
            }
        } else
        return AboutGymFacilitiesItemFragment.newInstance(null);
        return AboutGymFacilitiesItemFragment.newInstance(null);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
