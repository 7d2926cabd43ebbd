/*
 * Provides the sign-in screen, which checks the phone number locally and publishes every user
 * action on the event bus for the hosting activity to handle. Sign-up, Facebook, Google Plus,
 * forgot password and guest taps publish a topic with a null payload. Sign-in publishes a
 * PhoneSignInRequest. No presenter is used.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.model.signinup.PhoneSignInRequest;
import com.telderix.cobranded.ragefitnessgym.R;

public class SignInFragment extends BaseFragment {


    private static final String TAG = "SignInFragment";
    /**
     * Bus topics are built from the tag, so subscribers must use these constants to match.
     */
    public static final String SIGN_UP_PRESSED = TAG + ".signuplauncherpressed";
    public static final String SIGN_IN_PRESSED = TAG + ".signinbuttonpressed";
    protected View rootView;
    @BindView(R.id.phonenumber)
    BygEditText mPhoneNumber;
    @BindView(R.id.password)
    BygEditText mPassword;
    @BindView(R.id.signup)
    TextView mSignUpText;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before inflation so that injected fields are ready once the view exists.
        application.getAppComponent().inject(this);
        rootView = inflater.inflate(R.layout.fragment_signin, container, false);
        return rootView;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @OnClick({R.id.signup, R.id.facebook_container, R.id.signin_btn, R.id.google_plus_container, R.id.forgot_password, R.id.guest_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Sign-up uses this fragment's own topic, while the social, forgot-password and guest
            // actions use topics defined on SignInUpActivity.
            case R.id.signup:
                bus.publish(SIGN_UP_PRESSED, null);
                break;
            case R.id.signin_btn:
                submitSignIn();
                break;
            case R.id.facebook_container:
                bus.publish(SignInUpActivity.FACEBOOK_PRESSED_ACTION, null);
                break;
            case R.id.google_plus_container:
                bus.publish(SignInUpActivity.GOOGLE_PLUS_PRESSED_ACTION, null);
                break;
            case R.id.forgot_password:
                bus.publish(SignInUpActivity.FORGOT_PASSWORD_PRESSED_ACTION, null);
                break;
            case R.id.guest_layout:
                bus.publish(SignInUpActivity.GUEST_PRESSED_ACTION, null);
                break;
        }
    }

    private void submitSignIn() {
        // Rejects trimmed input shorter than 10 characters by focusing the field and showing an
        // error. Nothing is published in that case.
        if (mPhoneNumber.getText().toString().trim().length() < 10) {
            mPhoneNumber.requestFocus();
            mPhoneNumber.setError(getResources().getString(R.string.phone_number_error));
            return;
        }

        PhoneSignInRequest request = new PhoneSignInRequest();
        // A 10-digit entry is sent as "+91" followed by those digits. Only the phone number is put
        // in the request.
        request.mPhoneNumber = "+91" + mPhoneNumber.getText().toString().trim();
        bus.publish(SIGN_IN_PRESSED, request);
    }

    @Override
    public void refreshData(Bundle extra) {

    }
}
