/*
 * Shows one day's diet plan. loadScheduleForDate hides the content, turns the date into a
 * start-of-day time in milliseconds and passes it as a string to the presenter, which reports back
 * through showDietSchedule. That method shows the content again and makes exactly one of the lead,
 * break-day, meal-plan or error panels visible. Only the first entry of the returned schedule list
 * is read. The presenter is created in initViews, so a date can be loaded only after that has run.
 */
package com.telderix.cobranded.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.activities.PackagesActivity;
import com.telderix.cobranded.adapters.DietSchedulePlanRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.dietschedule.DietSchedule;
import com.telderix.cobranded.model.dietschedule.Schedule;
import com.telderix.cobranded.dietschedule.DietSchedulePresenter;
import com.telderix.cobranded.dietschedule.DietScheduleView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class DietScheduleFragment extends BaseFragment implements DietScheduleView {

    private static final String TAG = DietScheduleFragment.class.getSimpleName();

    @BindView(R.id.diet_plan_layout)
    RelativeLayout mDietPlanLayout;

    @BindView(R.id.diet_root_rl)
    RelativeLayout mDietRootRl;

    @BindView(R.id.error_rl)
    LinearLayout mErrorLayout;

    @BindView(R.id.diet_plan_rv)
    RecyclerView mDietPlanRv;

    @BindView(R.id.ask_to_gym_tv)
    BygTextView mAskToGymTv;

    @BindView(R.id.breakday_rl)
    RelativeLayout mBreakDayRl;

    @BindView(R.id.lead_layout)
    LinearLayout mUserLeadLayout;

    @BindView(R.id.user_as_lead_message_tv)
    BygTextView mUserLeadTv;


    private DietSchedulePresenter presenter;

    public static DietScheduleFragment newInstance() {
        return new DietScheduleFragment();
    }

    /**
     * Leaves the lead panel alone; every caller on a non-lead path hides it first.
     */
    private void showErrorState() {
        mDietPlanLayout.setVisibility(View.GONE);
        mBreakDayRl.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDietSchedule(DietSchedule schedule) {

        mDietRootRl.setVisibility(View.VISIBLE);
        // The lead flag is checked before the status flag, so a lead schedule shows the lead
        // message whatever its status or list.
        if (schedule.mIsLead) {
            mDietPlanLayout.setVisibility(View.GONE);
            mErrorLayout.setVisibility(View.GONE);
            mBreakDayRl.setVisibility(View.GONE);
            mUserLeadLayout.setVisibility(View.VISIBLE);
            mUserLeadTv.setText(getActivity().getResources().getString(R.string.user_lead_diet_schedule_message));
        } else if (schedule.mStatus) {
            mUserLeadLayout.setVisibility(View.GONE);
            // A null or empty list is treated like a failed status and shows the error panel.
            if (schedule.mScheduleList == null || schedule.mScheduleList.size() <= 0) {
                showErrorState();
            } else {
                // Only the first schedule entry decides the panel: a break day wins even if it
                // also carries meals, and an entry with no meals counts as an error.
                if (schedule.mScheduleList.get(0).mIsBreakDay) {
                    mDietPlanLayout.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);
                    mBreakDayRl.setVisibility(View.VISIBLE);
                } else if (schedule.mScheduleList.get(0).mMealList == null || schedule.mScheduleList.get(0).mMealList.size() <= 0) {
                    showErrorState();
                } else {
                    // Visibility is switched before the adapter is built; if building it throws,
                    // showErrorState hides the plan panel again and shows the error panel instead.
                    try {
                        mErrorLayout.setVisibility(View.GONE);
                        mBreakDayRl.setVisibility(View.GONE);
                        mDietPlanLayout.setVisibility(View.VISIBLE);
                        showMealPlan(schedule.mScheduleList.get(0).mMealList);
                    } catch (Exception e) {
                        showErrorState();
                    }


                }
            }
        } else {
            mUserLeadLayout.setVisibility(View.GONE);
            showErrorState();
        }
    }

    /**
     * A new layout manager and adapter are attached on every call, replacing whatever the list
     * showed for the previous date.
     */
    private void showMealPlan(List<Schedule.Meal> mealList) {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mDietPlanRv.setLayoutManager(llm);

        DietSchedulePlanRecyclerAdapter adapter = new DietSchedulePlanRecyclerAdapter(mealList, getActivity());
        mDietPlanRv.setAdapter(adapter);

    }

    @Override
    public void refreshData(Bundle bundle) {

    }

    public void loadScheduleForDate(Date date) {
        // Calls made while the fragment is not attached are ignored, and no request is sent.
        if (isAdded()) {
            mDietRootRl.setVisibility(View.GONE);
            // The date is reduced through DateUtils.getStartOfDay, and the millisecond value of
            // the returned Date is sent to the presenter as a decimal string.
            long startTime = DateUtils.getStartOfDay(date, 0, 0, 0).getTime();
            presenter.fetchDietSchedule(String.valueOf(startTime));
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void initViews(Bundle bundle) {
        presenter = new DietSchedulePresenter(new ApiRequestManager(getActivity()), this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.diet_schedule, container, false);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void clearUserSession() {
        showUnauthorizedAlert();
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @OnClick
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_lead_buy_package_bt:
                startActivity(new Intent(getActivity(), PackagesActivity.class));
                break;
        }
    }

}
