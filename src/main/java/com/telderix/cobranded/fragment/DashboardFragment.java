/*
 * Shows a gym member's dashboard. onResume and refreshDashboard either show a guest layout or hide
 * the content and call presenter.fetchDashboard(). showDashboard, the DashboardView callback for
 * that data, then switches to a free-trial view for leads, or fills in packages, personal-training
 * packages, starting and current body measurements, loyalty points, check-in counts and, once
 * Google Fit read access is granted, today's steps and sleep. Cancelling a booking goes through a
 * confirmation dialog and records the row position, which showCommonStatus uses to remove the row
 * after a successful status. initViews must run before any fetch because it builds the Fit options
 * and the presenter.
 */
package com.telderix.cobranded.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.activities.AddFitnessDataActivity;
import com.telderix.cobranded.activities.AttendanceActivity;
import com.telderix.cobranded.activities.CheckInListingActivity;
import com.telderix.cobranded.activities.DashBoardUserPackageDetailsActivity;
import com.telderix.cobranded.activities.FitnessDataActivity;
import com.telderix.cobranded.activities.FreeTrialBookingActivity;
import com.telderix.cobranded.activities.LoyaltyPointsStatementActivity;
import com.telderix.cobranded.activities.PackagesActivity;
import com.telderix.cobranded.activities.PersonalTrainingPackageListActivity;
import com.telderix.cobranded.activities.PtPackageDetailActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.activities.UserBookingActivity;
import com.telderix.cobranded.activities.UserPackagesActivity;
import com.telderix.cobranded.adapters.DashboardBookingListRecyclerAdapter;
import com.telderix.cobranded.adapters.DashboardPackagesListRecyclerAdapter;
import com.telderix.cobranded.adapters.DashboardPersonalTrainingRecyclerAdapter;
import com.telderix.cobranded.adapters.FreeTrialBookingListRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.comparators.HealthDataComparator;
import com.telderix.cobranded.comparators.PackageStartDateComparator;
import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.model.checkin.CheckInSession;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.dashboard.DashBoardResponse;
import com.telderix.cobranded.model.dashboard.PackagesData;
import com.telderix.cobranded.model.dashboard.State;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookingListResponse;
import com.telderix.cobranded.model.healthdata.HealthData;
import com.telderix.cobranded.model.healthdata.HealthDataObj;
import com.telderix.cobranded.dashboard.DashboardPresenter;
import com.telderix.cobranded.dashboard.DashboardView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.CommonUtils;
import com.telderix.cobranded.utils.DateUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DashboardFragment extends BaseFragment implements DashboardBookingListRecyclerAdapter.OnBookingCancelListener, DashboardPackagesListRecyclerAdapter.OnPackageClickListener, DashboardPersonalTrainingRecyclerAdapter.OnBookingClickListener, DashboardView {
    @BindView(R.id.check_in_bt)
    BygButton mCheckInBt;

    @BindView(R.id.booking_list_rv)
    RecyclerView mBookingListRv;

    @BindView(R.id.pt_rv)
    RecyclerView mPtRv;

    @BindView(R.id.atendance_indictor_dotted_iw)
    ImageView mAtendanceIndictorDottedIw;

    @BindView(R.id.attendance_count_tv)
    BygTextView mAttendanceCountTv;

    @BindView(R.id.atendance_indictor_iw)
    ImageView mAtendanceIndictorIw;

    @BindView(R.id.check_in_count_tv)
    BygTextView mCheckInCountTv;

    @BindView(R.id.attendance_layout)
    LinearLayout mAttendanceLayout;

    @BindView(R.id.no_health_data_layout)
    RelativeLayout mNoHealthDataLayout;

    @BindView(R.id.no_data_layout)
    LinearLayout mEmptyDataLayout;

    @BindView(R.id.guest_login_layout)
    LinearLayout mGuestLoginLayout;

    @BindView(R.id.main_content_layout)
    LinearLayout mMainDataLayout;

    @BindView(R.id.no_freetrial_layout)
    LinearLayout mNoFreeTrialLayout;

    @BindView(R.id.main_freetrial_layout)
    LinearLayout mFreeTrialBookingsLayout;

    @BindView(R.id.freetrial_list_rv)
    RecyclerView mFreeTrialListRv;

    @BindView(R.id.current_date_tv)
    BygTextView mCurrentDateTv;

    @BindView(R.id.current_bmi_tv)
    BygTextView mCurrentBmiTv;

    @BindView(R.id.current_muscle_tv)
    BygTextView mCurrentMuscleTv;

    @BindView(R.id.current_body_fat_tv)
    BygTextView mCurrentBodyFatTv;

    @BindView(R.id.current_weight_tv)
    BygTextView mCurrentWeightTv;

    @BindView(R.id.start_date_tv)
    BygTextView mStartedDateTv;

    @BindView(R.id.started_muscle_tv)
    BygTextView mStartedMuscleTv;

    @BindView(R.id.started_body_fat_tv)
    BygTextView mStartedBodyFatTv;

    @BindView(R.id.started_bmi_tv)
    BygTextView mStartedBmiTv;

    @BindView(R.id.started_weight_tv)
    BygTextView mStartedWeightTv;

    @BindView(R.id.steps_count_tv)
    BygTextView mStepCountTv;

    @BindView(R.id.sleep_count_tv)
    BygTextView mSleepCountTv;

    @BindView(R.id.loyality_points_tv)
    BygTextView mLoyalityPointsTv;

    @BindView(R.id.package_list_rv)
    RecyclerView mPackageListRv;

    @BindView(R.id.book_free_trial_ll)
    RelativeLayout mBookingLl;

    @BindView(R.id.google_fit_permission_layout)
    FrameLayout mGoogleFitPermissionLayout;

    @BindView(R.id.google_fit_data_layout)
    FrameLayout mGoogleFitDataLayout;

    @BindView(R.id.google_fit_data_ll)
    RelativeLayout mGoogleFitLayout;

    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.health_data_layout)
    RelativeLayout mHealthDataLayout;

    @BindView(R.id.fit_data_permission_close_ibt)
    ImageButton mGoogleFitPermissionDeniedIBT;

    @BindView(R.id.empty_view_all_pt_details_tv)
    BygTextView mViewAllPtTv;

    @BindView(R.id.view_all_health_details_tv)
    BygTextView mViewAllHealthDetailsTv;

    private static final String TAG = "DashboardFragment";
    /**
     * Starts empty and is replaced by each dashboard response's list, which may be null. The "view
     * all health details" click sends it to FitnessDataActivity.
     */
    private ArrayList<HealthDataObj> healthDataList = new ArrayList<>();
    private DashboardPresenter presenter;
    private DashboardBookingListRecyclerAdapter bookingAdapter;
    private FitnessOptions fitnessOptions;
    /**
     * Written by onBookingCancel before the dialog opens and read by showCommonStatus to pick the
     * row to remove.
     */
    private int selectedPosition;
    private List<CheckInSession> checkInSessions;

    /**
     * Maps the check-in count to one of five indicator image pairs. The bands are up to 3 (this
     * includes zero and negatives), 4–6, 7–9, 10–15 and above 15, so every int matches exactly one
     * branch. For example, 8 check-ins select the healthy images.
     */
    private void updateAttendanceIndicator(final int checkIns) {
        if (checkIns <= 3) {
            mAtendanceIndictorDottedIw.setImageResource(R.drawable.lazy_dotted);
            mAtendanceIndictorIw.setImageResource(R.drawable.lazy_health);
        } else if (checkIns > 3 && checkIns <= 6) {
            mAtendanceIndictorDottedIw.setImageResource(R.drawable.irregular_health_dotted);
            mAtendanceIndictorIw.setImageResource(R.drawable.irregular_health);
        } else if (checkIns > 6 && checkIns <= 9) {
            mAtendanceIndictorDottedIw.setImageResource(R.drawable.healthy_dotted);
            mAtendanceIndictorIw.setImageResource(R.drawable.healthy_health);
        } else if (checkIns > 9 && checkIns <= 15) {
            mAtendanceIndictorDottedIw.setImageResource(R.drawable.fitness_freek_dotted);
            mAtendanceIndictorIw.setImageResource(R.drawable.fitness_freek_health);
        } else if (checkIns > 15) {
            mAtendanceIndictorDottedIw.setImageResource(R.drawable.superman_dotted);
            mAtendanceIndictorIw.setImageResource(R.drawable.superman_health);
        }
    }

    private void setCheckInAndAttendanceCounts(final int checkInCount, final int attendanceCount) {
        // Concatenating with "" passes text. TextView.setText(int) would treat a bare int as a
        // string resource id.
        mCheckInCountTv.setText("" + checkInCount);
        mAttendanceCountTv.setText("" + attendanceCount);
    }

    /**
     * A null weight or BMI and a zero body fat or muscle each show "NA". A real reading of 0 %
     * therefore also shows "NA". A zero creation time leaves the date blank rather than formatting
     * the epoch.
     */
    private void showCurrentHealthData(HealthData healthData) {
        String value;
        if (healthData.mWeight != null) {
            // Weight is shown as its value and unit joined by a space, e.g. 72.5 and kg give "72.5
            // kg".
            value = healthData.mWeight.mValue + " " + healthData.mWeight.mUnit;
            mCurrentWeightTv.setText(value);
        } else {
            mCurrentWeightTv.setText("NA");
        }
        if (healthData.mBodyFat != 0) {
            mCurrentBodyFatTv.setText(healthData.mBodyFat + " %");
        } else {
            mCurrentBodyFatTv.setText("NA");
        }
        if (healthData.mBmi != null) {
            mCurrentBmiTv.setText(healthData.mBmi);
        } else {
            mCurrentBmiTv.setText("NA");
        }
        if (healthData.mMuscle != 0) {
            mCurrentMuscleTv.setText(healthData.mMuscle + " %");
        } else {
            mCurrentMuscleTv.setText("NA");
        }
        if (healthData.mCreatedAt != 0) {
            // Formats the timestamp as day/month/year with CommonUtils.formatDate.
            value = CommonUtils.formatDate("dd/MM/yyyy", healthData.mCreatedAt);
            mCurrentDateTv.setText(value);
        } else {
            mCurrentDateTv.setText("");
        }
    }

    private void setupPackagesList(List<PackagesData> packagesList) {
        // Sorts the given list in place. When populateDashboard passes a subList, only the kept
        // range of the backing list is reordered.
        Collections.sort(packagesList, new PackageStartDateComparator());
        DashboardPackagesListRecyclerAdapter packagesListRecyclerAdapter = new DashboardPackagesListRecyclerAdapter(packagesList, this);
        // Vertical scrolling is turned off so the list does not scroll by itself inside the page's
        // NestedScrollView. The outer view scrolls everything together.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mPackageListRv.setLayoutManager(linearLayoutManager);
        mPackageListRv.setAdapter(packagesListRecyclerAdapter);
    }

    private void setLoyaltyPoints(DashBoardResponse dashBoardResponse) {
        mLoyalityPointsTv.setText("" + dashBoardResponse.mLoyaltyPoints);
    }

    /**
     * Mirrors showCurrentHealthData with the same "NA" and blank-date rules, but writes to the
     * "started" text views. populateDashboard passes the first entry of the sorted list here.
     */
    private void showStartedHealthData(HealthData healthData) {
        String value;
        if (healthData.mWeight != null) {
            value = healthData.mWeight.mValue + " " + healthData.mWeight.mUnit;
            mStartedWeightTv.setText(value);
        } else {
            mStartedWeightTv.setText("NA");
        }
        if (healthData.mBodyFat != 0) {
            mStartedBodyFatTv.setText(healthData.mBodyFat + " %");
        } else {
            mStartedBodyFatTv.setText("NA");
        }
        if (healthData.mBmi != null) {
            mStartedBmiTv.setText(healthData.mBmi);
        } else {
            mStartedBmiTv.setText("NA");
        }
        if (healthData.mMuscle != 0) {
            mStartedMuscleTv.setText(healthData.mMuscle + " %");
        } else {
            mStartedMuscleTv.setText("NA");
        }
        if (healthData.mCreatedAt != 0) {
            value = CommonUtils.formatDate("dd/MM/yyyy", healthData.mCreatedAt);
            mStartedDateTv.setText(value);
        } else {
            mStartedDateTv.setText("");
        }
    }

    /**
     * Same setup as setupPackagesList, for personal-training packages on mPtRv with a click
     * listener that opens PtPackageDetailActivity.
     */
    private void setupPersonalTrainingList(List<PackagesData> dataList) {
        Collections.sort(dataList, new PackageStartDateComparator());
        DashboardPersonalTrainingRecyclerAdapter personalTrainingAdapter = new DashboardPersonalTrainingRecyclerAdapter(dataList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mPtRv.setLayoutManager(linearLayoutManager);
        mPtRv.setAdapter(personalTrainingAdapter);
    }

    /**
     * Splits every package of every booking into personal-training and regular lists. It then
     * shows capped lists, the health readings, the counters and, if Fit access exists, today's Fit
     * data. Finally it scrolls back to the top.
     */
    private void populateDashboard(final DashBoardResponse dashBoardResponse) {
        final List<PackagesData> packagesDataList = new ArrayList<>();
        final List<PackagesData> personalTrainingList = new ArrayList<>();
        healthDataList = dashBoardResponse.mHealthDataList;
        // When the booking list is null or empty, neither RecyclerView gets a new adapter, so
        // whatever they already show stays.
        if (null != dashBoardResponse.mBookingList && dashBoardResponse.mBookingList.size() > 0) {
            for (DashBoardResponse.Booking bookingDetails : dashBoardResponse.mBookingList) {
                if (null != bookingDetails) {
                    if (null != bookingDetails.mPackagesList && bookingDetails.mPackagesList.size() > 0) {
                        final State state = bookingDetails.mState;
                        for (PackagesData packagesData : bookingDetails.mPackagesList) {
                            if (null != state) {
                                // Each package takes its booking's payment status, so the package
                                // rows can show it. A null state leaves the package's own value
                                // unchanged.
                                packagesData.mPaymentStatus = state.mPaymentStatus;
                            }
                            // A null mIsPt counts as a regular package. The null check also avoids
                            // the NullPointerException that unboxing null would throw.
                            if (null != packagesData.mIsPt && packagesData.mIsPt) {
                                personalTrainingList.add(packagesData);
                            } else {
                                packagesDataList.add(packagesData);
                            }
                        }
                    }
                }
            }
            // Caps each list at the R.integer.noofpackagesdashboard count. The cap is taken in the
            // order packages were collected, and the kept entries are sorted afterwards. For
            // example, with a cap of 3 and 5 packages, the first 3 collected are shown in
            // comparator order.
            setupPackagesList(packagesDataList.size() > getActivity().getResources().getInteger(R.integer.noofpackagesdashboard) ? packagesDataList.subList(0, getActivity().getResources().getInteger(R.integer.noofpackagesdashboard)) : packagesDataList);
            if (personalTrainingList.size() > getActivity().getResources().getInteger(R.integer.noofpackagesdashboard)) {
                setupPersonalTrainingList(personalTrainingList.subList(0, getActivity().getResources().getInteger(R.integer.noofpackagesdashboard)));
            } else {
                setupPersonalTrainingList(personalTrainingList);
            }
        }
        if (healthDataList != null && healthDataList.size() > 0) {
            mHealthDataLayout.setVisibility(View.VISIBLE);
            mNoHealthDataLayout.setVisibility(View.GONE);
            // After sorting with HealthDataComparator, the first entry fills the "started" column
            // and the last fills the "current" column. With a single entry, both columns show the
            // same reading.
            Collections.sort(healthDataList, new HealthDataComparator());
            showStartedHealthData(healthDataList.get(0).mHealthData);
            showCurrentHealthData(healthDataList.get(healthDataList.size() - 1).mHealthData);
        } else {
            mHealthDataLayout.setVisibility(View.GONE);
            mNoHealthDataLayout.setVisibility(View.VISIBLE);
        }
        setLoyaltyPoints(dashBoardResponse);
        setCheckInAndAttendanceCounts(dashBoardResponse.mCheckInCount, dashBoardResponse.mAttendanceCount);
        updateAttendanceIndicator(dashBoardResponse.mCheckInCount);
        // Fit data is read only if the last signed-in account already holds the read access in
        // fitnessOptions. Otherwise the permission card stays visible until the user grants access
        // through the permission click.
        if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions)) {
            showTodaysFitData();
        }
        mNestedScrollView.scrollTo(0, 0);
    }

    /** Reads today's steps and sleep from Google Fit and shows them in place of the permission card. */
    private void showTodaysFitData() {
        // The range runs from the time DateUtils.withTime gives for today with hour, minute and
        // second set to zero, up to now.
        long now = System.currentTimeMillis();
        DataReadRequest request = new DataReadRequest.Builder()
                .read(DataType.TYPE_STEP_COUNT_DELTA)
                .read(DataType.TYPE_SLEEP_SEGMENT)
                .setTimeRange(DateUtils.withTime(new Date(now), 0, 0, 0).getTime(), now, TimeUnit.MILLISECONDS)
                .build();
        Fitness.getHistoryClient(getActivity(), GoogleSignIn.getLastSignedInAccount(getActivity())).readData(request)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse response) {
                        int steps = 0;
                        long sleepMinutes = 0;
                        for (DataPoint point : response.getDataSet(DataType.TYPE_STEP_COUNT_DELTA).getDataPoints()) {
                            // Sums every step delta in the range, e.g. deltas of 1200 and 800 give
                            // 2000.
                            steps += point.getValue(Field.FIELD_STEPS).asInt();
                        }
                        for (DataPoint point : response.getDataSet(DataType.TYPE_SLEEP_SEGMENT).getDataPoints()) {
                            // Adds each sleep segment's length in whole minutes. Segments of 300
                            // and 150 minutes give 450.
                            sleepMinutes += point.getEndTime(TimeUnit.MINUTES) - point.getStartTime(TimeUnit.MINUTES);
                        }
                        mStepCountTv.setText("" + steps);
                        // Shows hours and leftover minutes, e.g. 450 minutes become "7h 30m". Zero
                        // is shown as a plain "0".
                        mSleepCountTv.setText(sleepMinutes == 0 ? "0" : sleepMinutes / 60 + "h " + sleepMinutes % 60 + "m");
                        // Swaps the permission card for the data card once values are filled in.
                        mGoogleFitPermissionLayout.setVisibility(View.GONE);
                        mGoogleFitDataLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 199 is the request code passed to GoogleSignIn.requestPermissions in onClick. A granted
        // result reads Fit data at once instead of waiting for the next dashboard load.
        if (requestCode == 199 && resultCode == Activity.RESULT_OK) {
            showTodaysFitData();
        }
    }

    /**
     * The dialog cannot be dismissed by back or by an outside tap, so only Yes or No closes it.
     * Yes sends the cancel request, and No just closes.
     */
    private void showCancelDialog(final String bookingId) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());
        builder.setMessage(getActivity().getString(R.string.cancel_booking_dialogue_title))
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                cancelBooking(bookingId);
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Alert");
        alertDialog.show();
    }

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dashboard_fragment, container, false);
    }

    @Override
    protected BasePresenter getPresenter() {
        return this.presenter;
    }

    /**
     * The presenter gets this fragment as its view, so dashboard, free-trial and cancel results
     * come back through the DashboardView methods below.
     */
    private void initPresenter() {
        final ApiRequestManager apiRequestManager = new ApiRequestManager(getActivity());
        this.presenter = new DashboardPresenter(apiRequestManager, this);
    }

    /**
     * Removes the stored user, when a user manager exists, and clears the preferences before
     * sign-up starts.
     */
    private void clearUserData() {
        if (userManager != null)
            userManager.clearUser();
        CommonUtils.clearPreferences(preferences);
    }

    private void showNoInternetMessage() {
        showToast(getActivity().getResources().getString(R.string.no_internet));
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        // Built before the presenter because populateDashboard, showTodaysFitData's callers and
        // the permission request all pass these options.
        fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_SLEEP_SEGMENT, FitnessOptions.ACCESS_READ)
                .build();
        initPresenter();
    }

    @Override
    public void showCommonStatus(CommonResponse commonResponse) {
        showToast(commonResponse.mMessage);
        if (commonResponse.mStatus) {
            if (null != checkInSessions && checkInSessions.size() > 0 && checkInSessions.size() > selectedPosition) {
                checkInSessions.remove(selectedPosition);
                bookingAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showDashboard(DashBoardResponse response) {
        if (response.mStatus) {
            // Leads get no dashboard. All three layouts are hidden, and free-trial bookings are
            // fetched instead; showFreeTrialBookings later reveals mEmptyDataLayout.
            if (response.mIsLead) {
                mEmptyDataLayout.setVisibility(View.GONE);
                mMainDataLayout.setVisibility(View.GONE);
                mGuestLoginLayout.setVisibility(View.GONE);
                presenter.fetchFreeTrialBookings();
            } else {
                mMainDataLayout.setVisibility(View.VISIBLE);
                mEmptyDataLayout.setVisibility(View.GONE);
                mGuestLoginLayout.setVisibility(View.GONE);
                populateDashboard(response);
            }
        }
    }

    @Override
    public void onPackageClick(final PackagesData packageData) {
        // Passes the tapped package to the detail screen under the "package_data" key.
        Intent userPackageDetailsIntent = new Intent(getActivity(),
                DashBoardUserPackageDetailsActivity.class);
        userPackageDetailsIntent.putExtra("package_data", packageData);
        getActivity().startActivity(userPackageDetailsIntent);
    }

    @Override
    public void showFreeTrialBookings(FreeTrialBookingListResponse response) {
        // A null or failed response leaves mEmptyDataLayout as it was and only shows the "no free
        // trial" view inside it.
        if (response != null && response.mStatus) {
            mEmptyDataLayout.setVisibility(View.VISIBLE);
            if (response.mFreeTrialBookingList != null && response.mFreeTrialBookingList.size() > 0) {
                mFreeTrialBookingsLayout.setVisibility(View.VISIBLE);
                mNoFreeTrialLayout.setVisibility(View.GONE);
                // The divider, layout manager and a new adapter are set on every successful call
                // that has bookings.
                mFreeTrialListRv.addItemDecoration(new RecyclerDividerDecoration(getActivity()));
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mFreeTrialListRv.setLayoutManager(layoutManager);
                FreeTrialBookingListRecyclerAdapter adapter = new FreeTrialBookingListRecyclerAdapter(response.mFreeTrialBookingList);
                mFreeTrialListRv.setAdapter(adapter);
            } else {
                mFreeTrialBookingsLayout.setVisibility(View.GONE);
                mNoFreeTrialLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mFreeTrialBookingsLayout.setVisibility(View.GONE);
            mNoFreeTrialLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * Every id listed here is routed to this method, and the switch picks the action. Most targets
     * open only when the network is available; otherwise a toast is shown.
     */
    @OnClick({R.id.check_in_bt, R.id.view_all_booking_details_tv, R.id.attendance_layout, R.id.add_package_tv, R.id.no_health_data_rl, R.id.sign_up_bt, R.id.loyality_points_details_ll, R.id.view_all_packages_tv, R.id.book_free_trial_iw, R.id.fit_data_permission_close_ibt, R.id.fit_data_permission_layout, R.id.view_all_pt_details_tv, R.id.view_all_health_details_tv})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.check_in_bt:
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), CheckInListingActivity.class);
                    startActivity(intent);
                } else {
                    showNoInternetMessage();
                }
                break;
            case R.id.view_all_booking_details_tv:
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), UserBookingActivity.class);
                    startActivity(intent);
                } else {
                    showNoInternetMessage();
                }
                break;
            case R.id.view_all_packages_tv:
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), UserPackagesActivity.class);
                    startActivity(intent);
                } else {
                    showNoInternetMessage();
                }
                break;
            case R.id.attendance_layout:
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), AttendanceActivity.class);
                    startActivity(intent);
                } else {
                    showNoInternetMessage();
                }
                break;
            case R.id.sign_up_bt:
                // Sign-up needs no network check because it clears local data and opens
                // SignInUpActivity.
                navigateToSignUp();
                break;
            case R.id.loyality_points_details_ll:
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    final Intent loyalityPointsDetailsIntent = new Intent(getActivity(), LoyaltyPointsStatementActivity.class);
                    startActivity(loyalityPointsDetailsIntent);
                } else {
                    showNoInternetMessage();
                }
                break;
            case R.id.add_package_tv:
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), PackagesActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;
            case R.id.book_free_trial_iw:
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), FreeTrialBookingActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;

            // Adding fitness data and viewing health details open without a network check.
            case R.id.no_health_data_rl:
                intent = new Intent(getActivity(), AddFitnessDataActivity.class);
                startActivity(intent);
                break;
            case R.id.fit_data_permission_layout:
                // Asks for Fit read access for the last signed-in account. The answer returns to
                // onActivityResult with request code 199.
                GoogleSignIn.requestPermissions(
                        this,
                        199,
                        GoogleSignIn.getLastSignedInAccount(getActivity()),
                        fitnessOptions);
                break;
            case R.id.fit_data_permission_close_ibt:
                // Only hides the Fit card in the current view. No choice is stored.
                mGoogleFitLayout.setVisibility(View.GONE);
                break;
            case R.id.view_all_pt_details_tv:
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), PersonalTrainingPackageListActivity.class);
                    startActivity(intent);
                } else {
                    showNoInternetMessage();
                }
                break;
            case R.id.view_all_health_details_tv:
                intent = new Intent(getActivity(), FitnessDataActivity.class);
                // ArrayList is Serializable, so this is stored as a Serializable extra, and its
                // elements must be serializable at runtime.
                intent.putExtra("fitness_data_list", healthDataList);
                startActivity(intent);
                break;
        }
    }

    public void cancelBooking(String bookingId) {
        presenter.cancelBooking(bookingId);
    }

    @Override
    public void onBookingCancel(String bookingId, final int position) {
        // The position is stored before the dialog opens, so a later successful status removes the
        // matching row.
        selectedPosition = position;
        showCancelDialog(bookingId);
    }

    @Override
    public void onBookingClick(String packageId, String bookingId) {
        // Opens the personal-training detail screen with both the package id and the booking id.
        Intent intent = new Intent(getActivity(), PtPackageDetailActivity.class);
        intent.putExtra("booking_package_id", packageId);
        intent.putExtra("booking_id", bookingId);
        startActivity(intent);
    }

    /**
     * Clears user data first, so the sign-up screen starts with no stored session. CLEAR_TOP with
     * NEW_TASK and finishing the host activity leave the sign-up screen on top without the old
     * screen to return to.
     */
    public void navigateToSignUp() {
        clearUserData();
        final Intent signUpIntent = new Intent(getActivity(), SignInUpActivity.class);
        signUpIntent.putExtra("sign_up_mode", getActivity().getResources().getInteger(R.integer.mode_sign_up_fragment));
        signUpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(signUpIntent);
        getActivity().finish();
    }

    @Override
    public void clearUserSession() {

    }

    /**
     * Same logic as onResume, for callers that want a reload outside the lifecycle. The null
     * checks make it do nothing while the views or the presenter are not set.
     */
    public void refreshDashboard() {
        // A guest only gets the guest layout made visible. Nothing is fetched, and other layouts
        // keep their current visibility.
        final Boolean isGuestUser = preferences.getBoolean("guest_user", false);
        if (isGuestUser) {
            if (mGuestLoginLayout != null)
                mGuestLoginLayout.setVisibility(View.VISIBLE);
        } else {
            if (mMainDataLayout != null && presenter != null) {
                // Both content layouts are hidden until showDashboard decides which one to show
                // for the fetched response.
                mMainDataLayout.setVisibility(View.GONE);
                mEmptyDataLayout.setVisibility(View.GONE);
                presenter.fetchDashboard();
            }
        }
    }

    @Override
    public void refreshData(final Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        final Boolean isGuestUser = preferences.getBoolean("guest_user", false);
        if (isGuestUser) {
            if (mGuestLoginLayout != null)
                mGuestLoginLayout.setVisibility(View.VISIBLE);
        } else {
            if (mMainDataLayout != null && presenter != null) {
                mMainDataLayout.setVisibility(View.GONE);
                mEmptyDataLayout.setVisibility(View.GONE);
                presenter.fetchDashboard();
            }
        }
    }
}
