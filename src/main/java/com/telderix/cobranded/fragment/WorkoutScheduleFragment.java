/*
 * Shows the member's workout plan for one day, defaulting to today. initViews creates the
 * presenter and requests today's schedule, and loadScheduleForDate requests another day; both send
 * the date as a millisecond timestamp in a string. The response arrives in showWorkoutSchedule,
 * which switches between a lead message, the exercise list and a no-data message, using only the
 * first plan in the response. The lead layout's button opens the package catalogue.
 */
package com.telderix.cobranded.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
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
import com.telderix.cobranded.adapters.WorkoutScheduleRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.model.workoutschedule.WorkoutPlan;
import com.telderix.cobranded.model.workoutschedule.WorkoutScheduleResponse;
import com.telderix.cobranded.workoutschedule.WorkoutSchedulePresenter;
import com.telderix.cobranded.workoutschedule.WorkoutScheduleView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.Date;

public class WorkoutScheduleFragment extends BaseFragment implements WorkoutScheduleView {

    private static final String TAG = DietScheduleFragment.class.getSimpleName();
    @BindView(R.id.user_lead_layout)
    LinearLayout mUserLeadLayout;

    @BindView(R.id.workout_schedule_data_layout)
    LinearLayout mWorkoutDataLayout;

    @BindView(R.id.workout_schedule_rv)
    RecyclerView mWorkoutScheduleRv;

    @BindView(R.id.error_message_tv)
    BygTextView mErrorMessageTv;

    @BindView(R.id.no_workout_data_layout)
    RelativeLayout mNoWorkoutDataLayout;

    @BindView(R.id.workout_card_view)
    CardView mWorkoutCardView;

    @BindView(R.id.user_lead_workout_schedule_tv)
    BygTextView mUserLeadTv;

    @BindView(R.id.workout_schedule_name_tv)
    BygTextView mWorkoutScheduleNameTv;

    @BindView(R.id.date_tv)
    BygTextView mDateTv;

    private WorkoutSchedulePresenter presenter;

    public WorkoutScheduleFragment() {

    }

    public static WorkoutScheduleFragment newInstance() {
        WorkoutScheduleFragment fragment = new WorkoutScheduleFragment();
        return fragment;


    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.workout_schedule_fragment, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The date goes through getDateWithTime with 0, 0, 0 before its millisecond value is
        // taken, as in loadScheduleForDate, so both paths build the request the same way.
        Date workoutPlanDate = new Date ();
        long timeStamp = DateUtils.getDateWithTime(workoutPlanDate, 0, 0, 0).getTime();
        presenter = new WorkoutSchedulePresenter(new ApiRequestManager(getActivity()), this);
        // Both layouts start hidden, so nothing shows until the response decides which one to
        // reveal.
        mWorkoutCardView.setVisibility(View.GONE);
        mUserLeadLayout.setVisibility(View.GONE);
        presenter.getWorkoutSchedule("" + timeStamp);
    }

    @Override
    public void refreshData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showWorkoutSchedule(WorkoutScheduleResponse response) {
        // Lead accounts see the lead layout with its message, and the workout card stays hidden.
        if (response.mIsLead) {
            mWorkoutCardView.setVisibility(View.GONE);
            mUserLeadLayout.setVisibility(View.VISIBLE);
            mUserLeadTv.setText(getActivity().getResources().getString(R.string.user_lead_workout_schedule_message));
        } else if (!response.mStatus) {
            // A failed status returns without touching any view, so the card stays hidden as it
            // was set before the request.
            return;
        } else {
            mWorkoutCardView.setVisibility(View.VISIBLE);
            mUserLeadLayout.setVisibility(View.GONE);
            // Cleared first so a previous day's plan name does not remain when the new response
            // has no plan.
            mWorkoutScheduleNameTv.setText("");
            if (response.mStatus && response.mWorkoutPlanList != null && response.mWorkoutPlanList.size () > 0) {
                // Only the first plan of the list is used.
                WorkoutPlan workoutPlan = response.mWorkoutPlanList.get(0);
                mWorkoutScheduleNameTv.setText(workoutPlan.mWorkoutScheduleName);
                // A break day shows the blank-day message instead of exercises, whatever the
                // exercise list holds.
                if (workoutPlan.mIsBreakDay) {
                    mWorkoutDataLayout.setVisibility(View.GONE);
                    mNoWorkoutDataLayout.setVisibility(View.VISIBLE);
                    mErrorMessageTv.setText(getActivity().getResources().getString(R.string.workout_schedule_blank_message));
                } else {
                    if (workoutPlan.mExerciseList != null && workoutPlan.mExerciseList.size() > 0) {
                        mWorkoutDataLayout.setVisibility(View.VISIBLE);
                        mNoWorkoutDataLayout.setVisibility(View.GONE);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        // Each response with exercises builds a new layout manager and adapter for
                        // the list.
                        mWorkoutScheduleRv.addItemDecoration(new RecyclerDividerDecoration(getActivity()));
                        mWorkoutScheduleRv.setLayoutManager(layoutManager);
                        WorkoutScheduleRecyclerAdapter adapter = new WorkoutScheduleRecyclerAdapter(workoutPlan.mExerciseList);
                        mWorkoutScheduleRv.setAdapter(adapter);
                    } else {
                        // A plan that is not a break day but has no exercises gets the same
                        // message as a response with no plan; a break day gets a different one.
                        showNoWorkoutData();
                    }
                }
            } else {
                showNoWorkoutData();
            }
        }
    }

    private void showNoWorkoutData() {
        mWorkoutDataLayout.setVisibility(View.GONE);
        mNoWorkoutDataLayout.setVisibility(View.VISIBLE);
        mErrorMessageTv.setText(getActivity().getResources().getString(R.string.workout_schedule_no_schedule__message));
    }

    /**
     * Ignored while the fragment is not attached to an activity. Otherwise only the workout card
     * is hidden before the new day's request, and the presenter set in initViews must already
     * exist.
     */
    public void loadScheduleForDate(Date date) {
        if(isAdded()) {
            long timeStamp = DateUtils.getDateWithTime(date, 0, 0, 0).getTime();
            mWorkoutCardView.setVisibility(View.GONE);
            presenter.getWorkoutSchedule("" + timeStamp);
        }
    }

    @Override
    public void navigateToSignIn() {
        showUnauthorizedAlert();
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @OnClick({R.id.user_lead_buy_package_bt})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_lead_buy_package_bt:
                Intent packageIntent = new Intent(getActivity(), PackagesActivity.class);
                startActivity(packageIntent);
                break;
        }
    }
}
