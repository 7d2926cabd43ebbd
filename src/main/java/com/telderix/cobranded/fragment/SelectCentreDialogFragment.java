/*
 * Shows one centre's name, address, phone and opening times in a cancelable dialog. newInstance
 * stores the values as arguments, onCreate copies them into fields, and initViews writes them to
 * the text views. Pressing select publishes the centre id on the bus under ARG_SELECTED and closes
 * the dialog.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class SelectCentreDialogFragment extends BaseDialogFragment {

    private static final String TAG = "SelectCentreDialogFragment";
    /**
     * Argument keys are prefixed with the class tag to keep them distinct inside the Bundle.
     */
    public static final String ARG_NAME = TAG + ".name";
    public static final String ARG_ADDRESS = TAG + ".address";
    public static final String ARG_PHONE = TAG + ".phone";
    public static final String ARG_TIMING = TAG + ".timing";
    public static final String ARG_CENTRE_ID = TAG + ".centreId";
    /**
     * Used as a bus topic rather than an argument key, so subscribers listen on this value to
     * receive the chosen id.
     */
    public static final String ARG_SELECTED = TAG + ".selected";
    private String name, address, phone, timing, centreId;
    @BindView(R.id.gymName)
    BygTextView mGymNameText;
    @BindView(R.id.gym_address)
    BygTextView mGymAddressText;
    @BindView(R.id.gym_phone)
    BygTextView mGymPhoneText;
    @BindView(R.id.gym_timing)
    BygTextView mGymTimingText;

    @Override
    public int getBackgroundResId() {
        return R.drawable.custom_dialog_back_white;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the base dialog class decides where the view is attached.
        return inflater.inflate(R.layout.fragment_dialog_centre, null, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mGymNameText.setText(name);
        mGymAddressText.setText(address);
        mGymPhoneText.setText(phone);
        mGymTimingText.setText(timing);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @OnClick({R.id.select_button})
    public void onClick(View view) {
        // Publishes the centre id, which is an empty string if none was supplied, then dismisses
        // the dialog.
        bus.publish(ARG_SELECTED, centreId);
        dismiss();
    }

    /**
     * The only way shown to supply arguments. A fragment built otherwise has none for onCreate to
     * read.
     */
    public static SelectCentreDialogFragment newInstance(String name, String address, String phone, String timing, String centreId){

        SelectCentreDialogFragment fragment = new SelectCentreDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_ADDRESS, address);
        args.putString(ARG_PHONE, phone);
        args.putString(ARG_TIMING, timing);
        args.putString(ARG_CENTRE_ID, centreId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to an empty string, so the text views show blank rather than
        // null.
        name = getArguments().getString(ARG_NAME,"");
        address = getArguments().getString(ARG_ADDRESS,"");
        phone = getArguments().getString(ARG_PHONE,"");
        timing = getArguments().getString(ARG_TIMING,"");
        centreId = getArguments().getString(ARG_CENTRE_ID,"");
    }


}
