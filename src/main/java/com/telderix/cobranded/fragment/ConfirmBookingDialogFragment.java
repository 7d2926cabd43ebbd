/*
 * A cancelable dialog that asks the user to confirm booking a class. newInstance stores a
 * Serializable Classes object and a screen tag as arguments, and onCreate reads them back.
 * initViews shows the class title and its start and end times. On confirm, the dialog dismisses
 * itself and, if the screen tag is one of two known values, publishes "confirm_rsvp_booking_event"
 * with the Classes object.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;

public class ConfirmBookingDialogFragment extends BaseDialogFragment {

    private static final String TAG = "ConfirmBookingDialogFragment";

    // Arguments
    private Classes classes;
    /**
     * Names the screen that opened the dialog. It decides whether the confirm click publishes an
     * event.
     */
    private String fromScreen;

    @BindView(R.id.booking_name_tv)
    TextView mBookingNameTv;

    @BindView(R.id.seats_left_tv)
    TextView mSeatsLeftTv;

    @BindView(R.id.booking_time_tv)
    TextView mBookingTimeTv;

    /**
     * The from_screen value must be one of the two strings checked in confirmBookingClicked, or
     * the confirm click will only close the dialog.
     */
    public static ConfirmBookingDialogFragment newInstance(Classes classes, final String fromScreen) {
        Bundle args = new Bundle();

        ConfirmBookingDialogFragment bookClassDialogFragment = new ConfirmBookingDialogFragment();
        args.putSerializable("classes", classes);
        args.putString("from_screen",fromScreen);
        bookClassDialogFragment.setArguments(args);

        return bookClassDialogFragment;
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.custom_dialog_back_white;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.confirm_booking_dialog, null, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        mBookingNameTv.setText(classes.mTitle);
        try {
            // "hh:mm aa" gives a 12-hour time with an AM/PM marker. A class running from 07:30 to
            // 08:30 in the morning is shown as "07:30 AM, 08:30 AM".
            String startTime = DateUtils.formatDate("hh:mm aa", classes.mStart);
            String endTime = DateUtils.formatDate("hh:mm aa", classes.mEnd);
            mBookingTimeTv.setText(startTime + ", " + endTime);
        } catch (Exception e) {
            Logger.log(TAG, e.toString());
        }
    }

    @OnClick
    void confirmBookingClicked() {

        // The dialog is closed before publishing, so the event is handled after the dialog has
        // started to go away.
        dismiss();
        // Both recognized screens publish the same event with the same payload. Any other or null
        // fromScreen publishes nothing.
        if("confirm_booking_from_home_screen".equals(fromScreen)){

            bus.publish("confirm_rsvp_booking_event", classes);
        }else if("confirm_booking_from_upcoming_classes_screen".equals(fromScreen)){

            bus.publish("confirm_rsvp_booking_event", classes);
        }
    }



    /**
     * These progress overrides only pass through to the base dialog.
     */
    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void hideProgress() {
        super.hideProgress();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failed read is logged, and any field not yet assigned stays null.
        try {
            classes = (Classes) getArguments().getSerializable("classes");
            fromScreen = getArguments().getString("from_screen");
        } catch (Exception e) {
            Logger.log(TAG, e.toString());
        }
    }
}
