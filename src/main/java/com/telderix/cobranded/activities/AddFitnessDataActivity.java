/*
 * Lets a user enter body measurements for a chosen date and submit them through
 * FitnessDataPresenter. The date arrives asynchronously: the picker fragment is created with the
 * key "add_fitness_data_selected_date", and onEvent, subscribed to that key on the EventBus in
 * onResume, shows the picked date and stores it in selectedDate, which otherwise holds the moment
 * of onCreate. Saving checks that five text fields are filled, builds a FitnessDataRequest and
 * hands it to the presenter. onFitnessDataAdded closes the screen only when the response carries a
 * message. The EventBus comes from outside through setEventBus and must be set before onResume
 * runs.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;
import com.telderix.cobranded.fragment.ConstrainedDatePickerFragment;
import com.telderix.cobranded.model.addfitnessdata.AddFitnessDataResponse;
import com.telderix.cobranded.model.addfitnessdata.FitnessDataRequest;
import com.telderix.cobranded.model.base.DatePickerSelectedDate;
import com.telderix.cobranded.fitness.FitnessDataPresenter;
import com.telderix.cobranded.fitness.FitnessDataView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.Logger;

import java.util.Calendar;
import java.util.Date;

public class AddFitnessDataActivity extends BaseActivity implements EventBus.EventListener,
        EventBusOwner, FitnessDataView {

    private static final String logTag = "AddFitnessDataActivity";
    /**
     * The same key string is passed to the date picker and matched in onEvent, so all three must
     * stay in step.
     */
    private static final String[] listenerKeys = new String[]{"add_fitness_data_selected_date"};
    @BindView(R.id.date_layout)
    LinearLayout mDateLayout;
    @BindView(R.id.date_tv)
    BygTextView mDateTv;
    @BindView(R.id.fitness_goal_spinner)
    Spinner mFitnessGoalSpinner;
    @BindView(R.id.body_fat_et)
    BygEditText mBodyFatEt;
    @BindView(R.id.bmi_et)
    BygEditText mBmiEt;
    @BindView(R.id.muscle_et)
    BygEditText mMuscleEt;
    @BindView(R.id.weight_et)
    BygEditText mWeightEt;
    @BindView(R.id.waist_et)
    BygEditText mWaistEt;

    /**
     * Created in onCreate, before any save click can reach it.
     */
    private FitnessDataPresenter presenter;
    private EventBus eventHandler;

    /**
     * Sent as epoch milliseconds in the request.
     */
    private Date selectedDate;

    private void initPresenter() {
        presenter = new FitnessDataPresenter(new ApiRequestManager(this), this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {

    }

    /**
     * Returns null when any numeric field fails to parse, e.g. "abc" or "12,5", and onClick turns
     * that null into the wrong-type message.
     */
    private FitnessDataRequest buildFitnessDataRequest() {
        FitnessDataRequest fitnessDataRequest = new FitnessDataRequest();
        try {
            fitnessDataRequest.mBMI = Double.parseDouble(mBmiEt.getText().toString());
            fitnessDataRequest.mBodyFat = Double.parseDouble(mBodyFatEt.getText().toString());
            fitnessDataRequest.mMuscle = Double.parseDouble(mMuscleEt.getText().toString());
            fitnessDataRequest.mWaist = Double.parseDouble(mWaistEt.getText().toString());

            FitnessDataRequest.WeightData weightData = new FitnessDataRequest.WeightData();
            weightData.mUnit = "kg";
            // Weight is passed on as the raw text, so it is not checked as a number here.
            weightData.mValue = mWeightEt.getText().toString();
            fitnessDataRequest.mWeightData = weightData;

            fitnessDataRequest.mDateTime = selectedDate.getTime();

            FitnessDataRequest.HeightData heightData = new FitnessDataRequest.HeightData();
            heightData.mUnit = "cm";
            heightData.mValue = "1020";
            fitnessDataRequest.mHeighthData = heightData;
        } catch (Exception exception) {
            fitnessDataRequest = null;
        }
        return fitnessDataRequest;
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    @Override
    @OnClick
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_picker_layout:
                showDatePicker();
                break;
            // Empty fields get one message and filled but unparseable ones another;
            // whitespace-only text is not empty by TextUtils.isEmpty, so it reaches the parse step
            // and fails there.
            case R.id.save_bt:
                if (TextUtils.isEmpty(mBmiEt.getText().toString())
                        || TextUtils.isEmpty(mBodyFatEt.getText().toString())
                        || TextUtils.isEmpty(mWeightEt.getText().toString())
                        || TextUtils.isEmpty(mMuscleEt.getText().toString())
                        || TextUtils.isEmpty(mWaistEt.getText().toString())) {
                    showToast(getString(R.string.add_fitness_data_error));
                } else {
                    FitnessDataRequest fitnessDataRequest = buildFitnessDataRequest();
                    if (fitnessDataRequest != null) {
                        presenter.addFitnessData(fitnessDataRequest);
                    } else {
                        showToast(getString(R.string.added_wrong_type_fitness_data_error));
                    }
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fitness_data);
        // Default date used when the user saves without opening the picker.
        selectedDate = Calendar.getInstance().getTime();
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setToolbarTitleRes(R.string.add_new_fitness_tool_bar_title);
        setDisplayHomeAsUp(true);
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requires eventHandler to have been set through setEventBus before this point.
        for (String key : listenerKeys) {
            eventHandler.subscribe(key, this);
        }

    }

    @Override
    public void setEventBus(EventBus eventBus) {
        eventHandler = eventBus;
    }

    @Override
    public EventBus getEventBus() {
        return eventHandler;
    }

    @Override
    public void onFitnessDataAdded(AddFitnessDataResponse response) {
        // A null response or an empty message shows the generic error and keeps the screen open so
        // the user can retry.
        if (response != null && !TextUtils.isEmpty(response.mMessage)) {
            showToast(response.mMessage);
            finish();
        } else {
            showToast(getString(R.string.error_message));
        }
    }

    @Override
    public void onEvent(String key, Object object) {
        if ("add_fitness_data_selected_date".equals(key)) {
            try {
                DatePickerSelectedDate pickedDate = (DatePickerSelectedDate) object;
                StringBuilder dateBuilder = new StringBuilder("");
                // The picker's month is zero-based as in Calendar, so it gets 1 added for display:
                // mDay 5 and mMonth 0 show as "5/1/" followed by the year.
                dateBuilder.append(pickedDate.mDay + "/");
                dateBuilder.append((pickedDate.mMonth + 1) + "/");
                dateBuilder.append(pickedDate.mYear + "");
                mDateTv.setText(dateBuilder.toString());

                // The calendar starts at the current moment, so the current time of day is kept
                // and only day, month and year are replaced.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.DAY_OF_MONTH, pickedDate.mDay);
                cal.set(Calendar.MONTH, pickedDate.mMonth);
                cal.set(Calendar.YEAR, pickedDate.mYear);
                selectedDate = cal.getTime();
            } catch (Exception exception) {
                Logger.debug(logTag, exception.getMessage());
            }
        }
    }

    private void showDatePicker() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        ConstrainedDatePickerFragment constrainedDatePickerFragment =
                ConstrainedDatePickerFragment.newInstance("add_fitness_data_selected_date");
        // Showing through the transaction commits it, with logTag as the fragment's tag.
        constrainedDatePickerFragment.show(fragmentTransaction, logTag);

    }
}
