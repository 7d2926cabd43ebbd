/*
 * Shows the user's bookings in two tabs, upcoming sessions and booking history. Both fragments are
 * built once in setupTabs. The history loads the first time its tab is selected, and loadData
 * reloads it only while that tab is showing.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.telderix.cobranded.adapters.TabsFragmentAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.fragment.UserPreviousBookingListFragment;
import com.telderix.cobranded.fragment.UserUpcomingSessionFragment;
import com.telderix.cobranded.ragefitnessgym.R;

public class UserBookingActivity extends BaseActivity {

    /**
     * Index of the history tab, the second fragment added in setupTabs.
     */
    private static final int PREVIOUS_BOOKINGS_TAB = 1;

    @BindView(R.id.user_booking_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.user_booking_view_pager)
    ViewPager mViewPager;

    private UserUpcomingSessionFragment upcomingSessionFragment;
    private UserPreviousBookingListFragment previousBookingListFragment;
    /**
     * Set on the first selection of the history tab, so later selections do not reload it.
     */
    private boolean previousBookingsLoaded;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        // While the upcoming tab is showing, nothing reloads.
        if (mViewPager.getCurrentItem() == PREVIOUS_BOOKINGS_TAB) {
            previousBookingListFragment.loadUserSessions();
        }
    }

    // The upcoming sessions load as their tab is built; the booking history loads when its tab is first opened
    private void setupTabs() {
        upcomingSessionFragment = UserUpcomingSessionFragment.newInstance();
        previousBookingListFragment = UserPreviousBookingListFragment.newInstance(false);

        TabsFragmentAdapter adapter = new TabsFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(upcomingSessionFragment);
        adapter.addTitle(getString(R.string.user_booking_upcoming_tab));
        adapter.addFragment(previousBookingListFragment);
        adapter.addTitle(getString(R.string.user_booking_previous_tab));
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // The listener is added after setAdapter, so the upcoming tab shown at start never reaches
        // it; the history waits for a swipe or a tab tap.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == PREVIOUS_BOOKINGS_TAB && !previousBookingsLoaded) {
                    previousBookingsLoaded = true;
                    previousBookingListFragment.loadUserSessions();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_booking);
        setToolbarTitle(getString(R.string.user_booking_title));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);

        setupTabs();
    }
}
