/*
 * Lets a user book a free trial, either for a listed class on a chosen day or for facility use at
 * a chosen time. Picker and list dialogs publish the user's choices on an EventBus under fixed
 * keys; onEvent receives them, stores them in selectedDate and selectedEvent, updates
 * the screen and decides when the proceed button is enabled. Class lists and the booking go
 * through FreeTrialPresenter, which reports back through showUpcomingClasses and
 * showFreeTrialBookResult. Packages are picked on a separate screen and return through
 * onActivityResult.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.adapters.FreeTrialSelectedPackagesRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;
import com.telderix.cobranded.fragment.ConstrainedDatePickerFragment;
import com.telderix.cobranded.fragment.FreeTrialEventListDialogFragment;
import com.telderix.cobranded.fragment.TimePickerFragment;
import com.telderix.cobranded.model.base.DatePickerSelectedDate;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookRequest;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookResponse;
import com.telderix.cobranded.model.packages.Packages;
import com.telderix.cobranded.model.timepicker.SelectedTime;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;
import com.telderix.cobranded.freetrial.FreeTrialPresenter;
import com.telderix.cobranded.freetrial.FreeTrialView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FreeTrialBookingActivity extends BaseActivity implements EventBus.EventListener, EventBusOwner, FreeTrialSelectedPackagesRecyclerAdapter.OnRemoveListener, FreeTrialView {

    /**
     * Keys subscribed on every resume; the date, event and time keys match the ones handed to the
     * dialogs created in onClick and showEventListDialog, so their results come back through
     * onEvent.
     */
    private static final String[] selectionKeys = {"free_trial_selected_date", "free_trial_selected_event", "free_trial_selected_time", "free_trial_selected_packages"};
    /**
     * Fragment tags used to find and dismiss a dialog still showing before a new one is opened, so
     * at most one of each kind is on screen.
     */
    private static final String dateDialogTag = FreeTrialBookingActivity.class.getSimpleName() + "selectFreeTrialDate";
    private static final String timeDialogTag = FreeTrialBookingActivity.class.getSimpleName() + "selectFreeTrialTime";
    private static final String eventListDialogTag = FreeTrialBookingActivity.class.getSimpleName() + "eventListFragmentTag";
    @BindView (R.id.date_tv)
    BygTextView mDateTv;
    @BindView (R.id.select_class_radio_bt)
    RadioButton mSelectClassRadioBt;
    @BindView (R.id.select_facility_radio_bt)
    RadioButton mSelectFacilityRadioBt;
    @BindView (R.id.time_layout)
    LinearLayout mTimeLayout;
    @BindView (R.id.time_tv)
    BygTextView mTimeTv;
    @BindView (R.id.see_packages_bt)
    BygButton mSeePackagesBt;
    @BindView (R.id.selected_package_list_layout)
    RelativeLayout mSelectedPackagesListLayout;
    @BindView (R.id.selected_packages_rv)
    RecyclerView mSelectedPackagesRv;
    @BindView (R.id.proceed_bt)
    BygButton mProceedBt;
    @BindView (R.id.event_layout)
    LinearLayout mEventLayout;
    @BindView (R.id.event_tv)
    BygTextView mEventTv;
    /**
     * The chosen day, defaulting to now from onCreate; in facility mode setSelectedTime also
     * writes the picked hour and minute into it, and proceed sends its millisecond value.
     */
    private Date selectedDate;
    /**
     * Set from the event list dialog; in class mode its id and start time, not selectedDate, go
     * into the booking.
     */
    private Classes selectedEvent;
    private EventBus eventBus;
    private FreeTrialPresenter bookingPresenter;
    private FreeTrialSelectedPackagesRecyclerAdapter selectedPackagesAdapter;
    /**
     * Shared by reference with the adapter built in onActivityResult, so onRemove changes what
     * that adapter holds.
     */
    private List<Packages> selectedPackages = new ArrayList<>();

    /**
     * Closes any event list still open, then shows a fresh one whose pick is published under
     * "free_trial_selected_event".
     */
    private void showEventListDialog(ArrayList<Classes> eventList) {
        if (getSupportFragmentManager().findFragmentByTag(eventListDialogTag) != null) {
            if (getSupportFragmentManager().findFragmentByTag(eventListDialogTag) instanceof FreeTrialEventListDialogFragment) {
                ((FreeTrialEventListDialogFragment) getSupportFragmentManager().findFragmentByTag(eventListDialogTag)).dismiss();
            }
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        FreeTrialEventListDialogFragment.newInstance(eventList, "free_trial_selected_event").show(ft, eventListDialogTag);
    }

    /**
     * Renders the class as its title followed by start and end times in parentheses, such as
     * "Title ( start-end )", each time being whatever DateUtils.formatTimeFromMillis yields for
     * the millisecond value.
     */
    private void showEventDetails(Classes event) {
        String eventTitle = event.mTitle;
        String eventStartTime = DateUtils.formatTimeFromMillis(event.mStart);
        String eventEndTime = DateUtils.formatTimeFromMillis(event.mEnd);
        mEventTv.setText(eventTitle + " ( " + eventStartTime + "-" + eventEndTime + " )");
    }

    private void initPresenter() {
        // The activity is passed as the presenter's view, so results arrive in showUpcomingClasses
        // and showFreeTrialBookResult.
        bookingPresenter = new FreeTrialPresenter(new ApiRequestManager(this), this);
    }

    private void setupSelectionListeners() {
        // Any change of mode disables proceed, because a choice made in the other mode no longer
        // applies; checking class mode hides both the time and event rows and at once requests the
        // day's classes.
        mSelectClassRadioBt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mProceedBt.setEnabled(false);
                if (buttonView.isChecked()) {
                    mTimeLayout.setVisibility(View.GONE);
                    mEventLayout.setVisibility(View.GONE);

                    fetchClassesForSelectedDate();
                }
            }
        });

        // Facility mode shows the time row and hides the event row; unchecking it hides the time
        // row again.
        mSelectFacilityRadioBt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mProceedBt.setEnabled(false);
                if (buttonView.isChecked()) {
                    mTimeLayout.setVisibility(View.VISIBLE);
                    mEventLayout.setVisibility(View.GONE);
                } else {
                    mTimeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void fetchClassesForSelectedDate() {
        // Asks for classes between the day's 0:00:00 and 23:00:00 as built by DateUtils.withTime,
        // sent to the presenter as millisecond strings.
        long startTime = DateUtils.withTime(selectedDate, 0, 0, 0).getTime();
        long endTime = DateUtils.withTime(selectedDate, 23, 0, 0).getTime();

        bookingPresenter.fetchUpcomingClasses(startTime + "", endTime + "");
    }

    /**
     * Called after a new date: class mode refetches that day's classes, while facility mode clears
     * the shown time so the proceed check, which needs non-empty time text, fails until a time is
     * picked again.
     */
    private void updateSelectionState() {
        mProceedBt.setEnabled(false);

        if (mSelectClassRadioBt.isChecked()) {
            fetchClassesForSelectedDate();
        } else if (mSelectFacilityRadioBt.isChecked()) {
            mTimeTv.setText("");
        }
    }

    @Override
    public void onRemove(int pos) {
        // pos must be a valid index in selectedPackages; the adapter is null until packages have
        // come back from the selection screen.
        selectedPackages.remove(pos);
        if (selectedPackagesAdapter != null) {
            selectedPackagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setSelectedDate(DatePickerSelectedDate datePickerSelectedDate) {
        // Starts from the current moment, so only day, month and year change and the time of day
        // stays as now until setSelectedTime overwrites hour and minute.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, datePickerSelectedDate.mDay);
        calendar.set(Calendar.MONTH, datePickerSelectedDate.mMonth);
        calendar.set(Calendar.YEAR, datePickerSelectedDate.mYear);
        selectedDate = calendar.getTime();

        String dateFormat = "dd-MM-yyyy";
        mDateTv.setText(DateUtils.formatDate(dateFormat, selectedDate.getTime()));
    }

    @Override
    public void showFreeTrialBookResult(FreeTrialBookResponse freeTrialBookResponse) {
        // Only a non-null response with a true status counts as success: its own message is shown
        // and the screen closes; anything else shows the generic error and keeps the form open.
        if (freeTrialBookResponse != null && freeTrialBookResponse.mStatus) {
            super.showToast(freeTrialBookResponse.mMessage);
            finish();
        } else {
            super.showToast(getString(R.string.error_message));
        }
    }

    public void setSelectedTime(SelectedTime selectedTime) {
        // Ignored until a date exists; onCreate always sets one, so in practice the time is merged
        // into the chosen day.
        if (selectedDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            calendar.set(Calendar.HOUR_OF_DAY, selectedTime.mHour);
            calendar.set(Calendar.MINUTE, selectedTime.mMinute);

            selectedDate = calendar.getTime();

            // The time row shows the merged date's time, and this text is what the facility-mode
            // proceed check tests.
            mTimeTv.setText(DateUtils.formatTimeFromMillis(selectedDate.getTime()));
        }
    }

    public void setSelectedEvent(Classes selectedEvent) {
        this.selectedEvent = selectedEvent;
    }

    @Override
    public void showUpcomingClasses(UpcomingClassResponse upcomingClassResponse) {
        // Three outcomes: a non-empty list opens the event dialog, an empty or null list reports
        // that no free trial classes are available, and a failed or null response shows the
        // generic error.
        if (upcomingClassResponse != null && upcomingClassResponse.mStatus) {
            ArrayList<Classes> clsList = upcomingClassResponse.mUpcomingClassList;
            if (clsList != null && clsList.size() > 0) {

                showEventListDialog(clsList);
            } else {
                showToast(getString(R.string.no_free_trial_classes_available));
            }
        } else {
            showToast(getString(R.string.error_message));
        }
    }

    @Override
    public void onEvent(String key, Object value) {
        // Values of the wrong type for their key are dropped with no effect. A date re-runs
        // updateSelectionState; a time or an event enables proceed, because each completes the
        // choice for its mode.
        if ("free_trial_selected_date".equals(key)) {
            if (!(value instanceof DatePickerSelectedDate))
                return;
            setSelectedDate((DatePickerSelectedDate) value);
            updateSelectionState();
        } else if ("free_trial_selected_time".equals(key)) {
            if (!(value instanceof SelectedTime))
                return;
            setSelectedTime((SelectedTime) value);
            mProceedBt.setEnabled(true);
        } else if ("free_trial_selected_event".equals(key)) {
            if (!(value instanceof Classes))
                return;

            Classes selectedEvent = (Classes) value;
            setSelectedEvent(selectedEvent);

            // Show selected event on the screen
            mEventLayout.setVisibility(View.VISIBLE);
            mProceedBt.setEnabled(true);
            showEventDetails(selectedEvent);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return bookingPresenter;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    @Override
    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used when see_packages_bt opens
        // SelectPackageForFreeTrialActivity; other codes and cancelled results leave the current
        // packages untouched.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // Replaces the whole list with the one returned under "package_data"; it is only
                // shown when it has at least one entry.
                this.selectedPackages = (ArrayList<Packages>) data.getSerializableExtra("package_data");
                if (this.selectedPackages != null && this.selectedPackages.size() > 0) {
                    mSelectedPackagesRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Gives every package item 10 pixels of space on each side.
                            outRect.set(10, 10, 10, 10);
                        }
                    });
                    FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                    flowLayoutManager.setAutoMeasureEnabled(true);

                    mSelectedPackagesRv.setLayoutManager(flowLayoutManager);
                    // The activity is passed as the OnRemoveListener, so removals come back to
                    // onRemove.
                    selectedPackagesAdapter = new FreeTrialSelectedPackagesRecyclerAdapter(this.selectedPackages, this);
                    mSelectedPackagesRv.setAdapter(selectedPackagesAdapter);
                }
            }
        }
    }

    @OnClick ({R.id.date_picker_layout, R.id.time_picker_layout, R.id.change_events_bt, R.id.see_packages_bt, R.id.proceed_bt})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_picker_layout:
                // Closes any date picker still open, then opens a new one that publishes under
                // "free_trial_selected_date" and receives the current moment through setMinDate.
                if (getSupportFragmentManager().findFragmentByTag(dateDialogTag) != null) {
                    if (getSupportFragmentManager().findFragmentByTag(dateDialogTag) instanceof ConstrainedDatePickerFragment) {
                        ((ConstrainedDatePickerFragment) getSupportFragmentManager().findFragmentByTag(dateDialogTag)).dismiss();
                    }
                }
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ConstrainedDatePickerFragment constrainedDatePickerFragment = ConstrainedDatePickerFragment.newInstance("free_trial_selected_date");
                constrainedDatePickerFragment.setMinDate(true, new Date());

                constrainedDatePickerFragment.show(ft, dateDialogTag);
                break;
            case R.id.time_picker_layout:
                // Same pattern for the time picker, whose pick is published under
                // "free_trial_selected_time".
                if (getSupportFragmentManager().findFragmentByTag(timeDialogTag) != null) {
                    if (getSupportFragmentManager().findFragmentByTag(timeDialogTag) instanceof TimePickerFragment) {
                        ((TimePickerFragment) getSupportFragmentManager().findFragmentByTag(timeDialogTag)).dismiss();
                    }
                }
                FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
                TimePickerFragment timePickerFragment = TimePickerFragment.newInstance("free_trial_selected_time");
                timePickerFragment.show(ft1, timeDialogTag);
                break;

            case R.id.change_events_bt:
                // Refetches the selected day's classes, which reopens the event list when classes
                // exist.
                fetchClassesForSelectedDate();
                break;

            case R.id.see_packages_bt:
                // The result comes back in onActivityResult under code 101.
                startActivityForResult(new Intent(this, SelectPackageForFreeTrialActivity.class), 101);
                break;

            case R.id.proceed_bt:
                FreeTrialBookRequest.FreeTrial freeTrial = new FreeTrialBookRequest.FreeTrial();
                // Every request is marked as a free-trial session.
                freeTrial.mIsFTSession = true;

                // Class mode needs a chosen event and a date; facility mode needs a date and
                // non-empty time text. Otherwise a prompt is shown and break leaves the switch
                // before any request is built.
                if (mSelectClassRadioBt.isChecked() && selectedEvent != null && selectedDate != null) {
                    freeTrial.mEventId = selectedEvent.mId;
                    freeTrial.mDateTime = selectedEvent.mStart;
                } else if (mSelectFacilityRadioBt.isChecked() && selectedDate != null && !TextUtils.isEmpty(mTimeTv.getText())) {
                    freeTrial.mDateTime = selectedDate.getTime();
                } else {
                    showToast("Please Fill Required Details");
                    break;
                }

                FreeTrialBookRequest freeTrialBookRequest = new FreeTrialBookRequest();
                freeTrialBookRequest.mFreeTrial = freeTrial;

                bookingPresenter.bookFreeTrial(freeTrialBookRequest);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_trial_booking);
        setToolbarTitle(getString(R.string.free_trial_screen_toolbar));
        setStatusBarBackground(R.drawable.status_bar_drawable);

        // Defaults the date to now so class fetching and time picking work before the user opens
        // the date picker.
        selectedDate = Calendar.getInstance().getTime();
        String dateFormat = "dd-MM-yyyy";
        mDateTv.setText(DateUtils.formatDate(dateFormat, selectedDate.getTime()));

        // The presenter must exist before the radio listeners can fire, since checking class mode
        // calls fetchClassesForSelectedDate.
        initPresenter();
        setupSelectionListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes on every resume and relies on setEventBus having supplied the bus before
        // this point.
        for (String key : selectionKeys) {
            this.eventBus.subscribe(key, this);
        }
    }
}
