/*
 * A cancelable dialog with yes and no buttons about cancelling a booked class. It has no factory
 * method, so the caller must supply arguments under "classId" and "cancel_dialog_from_screen",
 * which onCreate copies into fields. Both buttons call one click handler. In that handler, the no
 * button dismisses the dialog.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.telderix.cobranded.ragefitnessgym.R;

/**
 * Dialog fragment to cancel the booked class
 */

public class CancelBookingDialogFragment extends BaseDialogFragment {

    private static final String TAG = "CancelBookingDialogFragment";

    //Arguments
    private String classId;
    private String fromScreen;

    @Override
    public int getBackgroundResId() {
        return R.drawable.custom_dialog_back_white;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_booking_dialog, null, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    /**
     * Both ids are listed so one handler receives clicks from either button.
     */
    @OnClick({R.id.cancel_booking_yes_bt, R.id.cancel_booking_no_bt})
    void onClick(View view) {

        // The view id tells the two buttons apart.
        if (view.getId() == R.id.cancel_booking_no_bt) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set before the fragment is created; getArguments() is null
        // otherwise.
        classId = getArguments().getString("classId");
        fromScreen = getArguments().getString("cancel_dialog_from_screen");
    }
}
