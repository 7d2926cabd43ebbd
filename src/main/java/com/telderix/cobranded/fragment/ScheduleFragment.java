/*
 * Runs a schedule screen with a strip of 14 days starting today, a month label, and a pager with a
 * workout tab and a diet tab. initViews reads a guest flag from preferences. Guests see only the
 * sign-up panel. Other users get the day list, built by addCurrentMonthDays and then
 * addNextMonthDays, followed by the recycler, listeners, child fragments and tabs. Tapping a day
 * or switching tabs loads the date at selectedPosition into the tab on screen. The sign-up button
 * clears the stored user and opens SignInUpActivity.
 */
package com.telderix.cobranded.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.adapters.DayRecyclerAdapter;
import com.telderix.cobranded.adapters.FragmentListPagerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.upcomingclasses.DayModel;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScheduleFragment extends BaseFragment implements DayRecyclerAdapter.OnDayClickListener {

    private static final String TAG = "ScheduleFragment";
    @BindView(R.id.schedule_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.schedule_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.month_name_tv)
    public TextView mMonthNameTv;
    @BindView(R.id.day_select_recycler_view)
    RecyclerView mDayRecyclerView;
    @BindView(R.id.account_access_error_rl)
    LinearLayout mGuestLoginLayout;
    @BindView(R.id.root_data_rl)
    LinearLayout mRootDataLayout;
    public DayRecyclerAdapter dayAdapter;
    private WorkoutScheduleFragment workoutFragment;
    private DietScheduleFragment dietFragment;
    private LinearLayoutManager layoutManager;
    /**
     * Shared by reference with DayRecyclerAdapter, so the list must be complete before
     * setupRecyclerView creates the adapter.
     */
    private List<DayModel> days = new ArrayList<>();
    /**
     * Keyed by the 1-based month number (Calendar.MONTH + 1). February has no entry because
     * addNextMonthDays works out its length from the leap-year rule.
     */
    private HashMap<Integer,Integer> daysInMonth = new HashMap<>();
    /**
     * Index into days of the last tapped day. It starts at 0, which is today, and the page-change
     * listener uses it to load the newly shown tab.
     */
    private int selectedPosition = 0;

    /**
     * Tops up days with the start of the following month until the list holds 14 entries. For
     * example, on the 25th of a 30-day month the current month gives 25..30, which is 6 days, so
     * this adds the 1st through the 8th. The calendar passed in is moved forward as a side effect.
     */
    private void addNextMonthDays(Calendar calendar){
        // Runs only when the current month's remaining days did not already fill the strip.
        if(14 > days.size()){
            // Moving forward one month and then setting day 1 lands on the first of the next
            // month. This holds even when today is the 31st and the next month is shorter.
            calendar.add(Calendar.MONTH, 1);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            // February is not in daysInMonth, so it takes the else branch and its length comes
            // from the year.
            if(2 != currentMonth) {
                // Unboxing the map value requires every non-February month to have an entry, so
                // initDaysInMonth must run first.
                int dayCount = daysInMonth.get(currentMonth);
                DayModel dayModel = new DayModel();
                dayModel.setDate(calendar.getTime());
                // Day 1 is added before the size check, which is safe because this method only
                // runs when fewer than 14 days exist.
                dayModel.setDay(1);
                days.add(dayModel);
                for(int i = 2; i <= dayCount; i++){
                    DayModel nextDayModel = new DayModel();
                    nextDayModel.setDay(i);
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    nextDayModel.setDate(calendar.getTime());
                    // Day 2 and the month's last day are marked so that the scroll listener
                    // refreshes the month label when either becomes the first fully visible item.
                    if (i == dayCount || i == 2) {
                        nextDayModel.setMonthChanged(true);
                    }

                    //here is the condition check
                    if (14 <= days.size())
                        break;
                    days.add(nextDayModel);
                }
            } else {
                int year = calendar.get(Calendar.YEAR);
                int dayCount = 0;
                // Gregorian leap rule: 2000 and 2024 give 29 days, and 1900 and 2023 give 28.
                if((year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0))) {
                    dayCount = 29;
                } else {
                    dayCount = 28;
                }

                DayModel dayModel = new DayModel();
                dayModel.setDate(calendar.getTime());
                dayModel.setDay(1);
                days.add(dayModel);

                for(int i = 2; i <= dayCount; i++){
                    DayModel nextDayModel = new DayModel();
                    nextDayModel.setDay(i);
                    // Advances the same calendar one day per iteration, so each model's date
                    // follows the previous one.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);;
                    nextDayModel.setDate(calendar.getTime());
                    if (i == 2 || i == dayCount) {
                        nextDayModel.setMonthChanged(true);
                    }

                    //here is the condition check
                    if (14 <= days.size())
                        break;
                    days.add(nextDayModel);
                }
            }
        }
    }

    public static ScheduleFragment newInstance() {
        ScheduleFragment scheduleFragment = new ScheduleFragment();
        return scheduleFragment;
    }

    private void updateMonthName(int pos) {
        // pos must be a valid index into days. The label shows a short month name and year.
        String monthName = DateUtils.format("MMM, yyyy", days.get(pos).getDate());
        mMonthNameTv.setText(monthName);
    }

    private void setupRecyclerView() {
        // A horizontal, non-reversed layout, kept in a field so the scroll listener can ask which
        // item is first fully visible.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mDayRecyclerView.setLayoutManager(layoutManager);
        // Passing this as the listener routes each tapped position to onDayClick.
        dayAdapter = new DayRecyclerAdapter(days, getActivity(), this);
        mDayRecyclerView.setAdapter(dayAdapter);
    }

    private void setupListeners() {
        mDayRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The label changes only when the leftmost fully visible day carries the
                // month-changed flag. Scrolling across unflagged days leaves the current label in
                // place.
                int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (days.get(firstPosition).isMonthChanged()) {
                    String monthName = DateUtils.format("MMM, yyyy", days.get(firstPosition).getDate());
                    mMonthNameTv.setText(monthName);
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int position) {}

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the workout fragment and page 1 the diet fragment, matching the order
                // in which setupTabs adds them.
                if (position == 0) {
                    workoutFragment.loadScheduleForDate(days.get(selectedPosition).getDate());
                } else if (position == 1) {
                    dietFragment.loadScheduleForDate(days.get(selectedPosition).getDate());
                }
            }
        });
    }

    /**
     * Must run before setupTabs, which adds these instances to the pager, and before any tap or
     * page change calls into them.
     */
    private void setupFragments() {
        workoutFragment = WorkoutScheduleFragment.newInstance();
        dietFragment = DietScheduleFragment.newInstance();
    }

    private void setupTabs () {
        // The child fragment manager is used because the pager's fragments are nested inside this
        // fragment.
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(workoutFragment, getString(R.string.workout_schedule_tab_1));
        pagerAdapter.addFragment(dietFragment, getString(R.string.diet_schedule_tab_2));
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initDaysInMonth() {
        // Holds every month except February, keyed 1..12 to match the +1 applied to Calendar.MONTH
        // in addNextMonthDays.
        daysInMonth.put(Calendar.JANUARY + 1, 31);
        daysInMonth.put(Calendar.MARCH + 1, 31);
        daysInMonth.put(Calendar.APRIL + 1, 30);
        daysInMonth.put(Calendar.MAY + 1, 31);
        daysInMonth.put(Calendar.JUNE + 1, 30);
        daysInMonth.put(Calendar.JULY + 1, 31);
        daysInMonth.put(Calendar.AUGUST + 1, 31);
        daysInMonth.put(Calendar.SEPTEMBER + 1, 30);
        daysInMonth.put(Calendar.OCTOBER + 1, 31);
        daysInMonth.put(Calendar.NOVEMBER + 1, 30);
        daysInMonth.put(Calendar.DECEMBER + 1, 31);
    }

    /**
     * Seeds days with today, flagged as a month change, and then each later day up to the month's
     * end, stopping at 14 entries. It also sets the initial month label from today.
     */
    private void addCurrentMonthDays() {
        Calendar calendar = Calendar.getInstance();
        String monthName = DateUtils.format("MMM, yyyy", calendar.getTime());

        mMonthNameTv.setText(monthName);

        int date = calendar.get(Calendar.DATE);
        // getActualMaximum gives the real length of the current month, including 29 for a leap
        // February.
        int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        Date dateObject = calendar.getTime();

        DayModel dayModel = new DayModel();
        dayModel.setMonthChanged(true);
        dayModel.setDate(dateObject);
        dayModel.setDay(date);
        days.add(dayModel);

        // On the last day of the month only today is added, and addNextMonthDays supplies the
        // other 13.
        if (date == maxDate) {
            return;
        }

        for (int i = date + 1; i <= maxDate; i++) {
            DayModel nextDayModel = new DayModel();
            nextDayModel.setDay(i);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            nextDayModel.setDate(calendar.getTime());

            // The month's last day is flagged so that scrolling back onto it restores this month's
            // label.
            if (i == maxDate) {
                nextDayModel.setMonthChanged(true);
            }

            //here is the condition check
            if (14 <= days.size())
                break;
            days.add(nextDayModel);
        }
    }

    /**
     * userManager and preferences come from the base class. Only userManager is null-checked
     * before use.
     */
    private void clearUserData() {

        if (userManager != null) {
            userManager.clearUser();
        }

        DateUtils.clearPreferences(preferences);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.schedule_fragment, container, false);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onDayClick(int pos) {
        updateMonthName(pos);
        Date date = days.get(pos).getDate();
        selectedPosition = pos;
        if (mViewPager.getCurrentItem() == 0) {
            workoutFragment.loadScheduleForDate(date);
        } else {
            dietFragment.loadScheduleForDate(date);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // When the "guest_user" flag is missing it counts as false, so the full schedule is built.
        boolean guestLogin = preferences.getBoolean("guest_user", false);
        if (guestLogin) {
            if (null != mGuestLoginLayout) {
                mGuestLoginLayout.setVisibility(View.VISIBLE);
                mRootDataLayout.setVisibility(View.GONE);
            }
        } else  {
            mGuestLoginLayout.setVisibility(View.GONE);
            mRootDataLayout.setVisibility(View.VISIBLE);
            // Order matters. The map must exist before addNextMonthDays, the days before the
            // adapter, and the fragments before the tabs.
            initDaysInMonth();
            addCurrentMonthDays();
            addNextMonthDays(Calendar.getInstance());
            setupRecyclerView();
            setupListeners();
            setupFragments();
            setupTabs();
        }
    }

    @Override
    public void refreshData(Bundle extra) {

    }

    @OnClick({R.id.sign_up_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_up_bt:
                clearUserSession();
                break;
        }
    }

    /**
     * Clears stored user data, then starts SignInUpActivity in sign-up mode as a new task with the
     * back stack above it cleared, and finishes the hosting activity.
     */
    public void clearUserSession () {
        clearUserData();

        Intent intent = new Intent(getActivity(), SignInUpActivity.class);
        intent.putExtra("sign_up_mode", getActivity().getResources().getInteger(R.integer.mode_sign_up_fragment));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    public void refreshSchedule() {
        // Both fragments are null for guests and before initViews, so this does nothing then.
        // Otherwise it replays onDayClick for the adapter's current position.
        if (workoutFragment != null && dietFragment != null) {
            onDayClick(dayAdapter.getCurrentPosition());
        }
    }
}
