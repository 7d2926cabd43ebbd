/*
 * Collects input for a two-step password reset and hands it to SignInUpActivity over the event bus
 * instead of calling the network itself, so it has no presenter. The first step validates the
 * phone number and publishes it to request an OTP. The second step validates the OTP and new
 * password and publishes a ForgotPasswordVerifyRequest. showRequestOtpLayout and
 * showVerifyOtpLayout switch between the two panels, and this class never calls them itself.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.model.signinup.ForgotPasswordVerifyRequest;
import com.telderix.cobranded.ragefitnessgym.R;

public class ForgotPasswordFragment extends BaseFragment {

    private static final String TAG = ForgotPasswordFragment.class.getSimpleName();

    @BindView(R.id.phonenumber)
    BygEditText mPhoneNumber;

    @BindView(R.id.otp)
    BygEditText mOtp;

    @BindView(R.id.newpassword)
    BygEditText mNewPassword;

    @BindView(R.id.forgot_password_layout)
    LinearLayout mForgotPasswordLayout;

    @BindView(R.id.verify_forgot)
    LinearLayout mVerifyForgotPasswordLayout;

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.request_btn:
                requestOtp();
                break;
            case R.id.verify_otp_btn:
                verifyOtpAndReset();
                break;
        }
    }

    private void verifyOtpAndReset() {
        // The OTP must be exactly six characters after trimming and the password at least six; the
        // first field that fails gets focus and an error, and nothing is published.
        if (mOtp.getText().toString().trim().length() != 6) {
            mOtp.requestFocus();
            mOtp.setError(getResources().getString(R.string.otp_min_error));
        } else if (mNewPassword.getText().toString().trim().length() < 6) {
            mNewPassword.requestFocus();
            mNewPassword.setError(getResources().getString(R.string.password_error));
        } else {
            ForgotPasswordVerifyRequest verifyRequest = new ForgotPasswordVerifyRequest();
            verifyRequest.mNewPassword = mNewPassword.getText().toString().trim();
            // The country code is prefixed to the untrimmed phone text, so 1234567890 becomes
            // +911234567890.
            verifyRequest.mPhoneNumber = "+91" + mPhoneNumber.getText().toString();
            verifyRequest.mOtp = mOtp.getText().toString();

            bus.publish(SignInUpActivity.VERIFY_FORGOT_PASSWORD_PRESSED_ACTION, verifyRequest);
        }
    }

    private void requestOtp() {
        // At least ten characters are required after trimming; the published value is the text as
        // entered, without the country code that the verify step adds.
        if (mPhoneNumber.getText().toString().trim().length() < 10) {
            mPhoneNumber.requestFocus();
            mPhoneNumber.setError(getResources().getString(R.string.phone_number_error));
        } else {
            bus.publish(SignInUpActivity.REQUEST_FORGOT_PASSWORD_PRESSED_ACTION, mPhoneNumber.getText().toString());
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle bundle) {

    }

    public void showVerifyOtpLayout() {
        mForgotPasswordLayout.setVisibility(View.GONE);
        mVerifyForgotPasswordLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshData(Bundle bundle) {

    }

    public void showRequestOtpLayout() {
        mForgotPasswordLayout.setVisibility(View.VISIBLE);
        mVerifyForgotPasswordLayout.setVisibility(View.GONE);
    }
}
