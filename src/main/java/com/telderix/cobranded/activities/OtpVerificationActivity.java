/*
 * Confirms a phone number with a six-digit one-time code, for a phone sign-up, a social sign-up or
 * a phone login. onCreate reads the pending request from the intent and sends the code on first
 * creation. An SMS receiver, registered only while the screen is resumed, fills in any six-digit
 * code found in an incoming message. Verify sends the typed code to the presenter, which calls
 * navigateNext on success. navigateNext runs the sign-in or sign-up chosen by loginType, and a
 * successful result marks the user logged in and restarts the task at CentresActivity.
 */
package com.telderix.cobranded.activities;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.signinup.PhoneSignInRequest;
import com.telderix.cobranded.model.signinup.SignInUpRequest;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.presenter.signin.SignInPresenter;
import com.telderix.cobranded.presenter.signin.SignInView;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.receiver.SmsReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpVerificationActivity extends BaseActivity implements SignInView, SmsReceiver.OtpListener {

    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Matches a run of exactly six digits standing alone: in "code 123456 sent" it finds 123456,
     * but seven digits in a row do not match.
     */
    private static final Pattern OTP_PATTERN = Pattern.compile("\\b\\d{6}\\b");

    @BindView(R.id.otp_sent_message_tv)
    BygTextView mOtpSentMessage;

    @BindView(R.id.otp_et)
    BygEditText mOtp;

    private SignInPresenter presenter;
    private SmsReceiver smsReceiver;
    /**
     * Only one of these two requests is filled, depending on which path readIntentData takes.
     */
    private SignInUpRequest signUpRequest;
    private PhoneSignInRequest phoneSignInRequest;
    // "phone_sign_up", "social_sign_up" or "phone_login"
    private String loginType;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);

        setStatusBarColor(R.color.black);

        application.getAppComponent().inject(this);

        presenter = new SignInPresenter(new ApiRequestManager(this), this);
        // The presenter needs its injected dependencies before the sendOtp call below.
        application.getAppComponent().inject(presenter);

        setToolbarTitleRes(R.string.otp_verification_title);
        setDisplayHomeAsUp(true);
        readIntentData();
        // Must follow readIntentData, which is what sets phoneNumber.
        mOtpSentMessage.setText(getString(R.string.otp_sent_message, phoneNumber));

        smsReceiver = new SmsReceiver();
        smsReceiver.setListener(this);
        // The result is not checked here; the receiver is registered in onResume either way.
        checkPermission(Manifest.permission.RECEIVE_SMS, 1910);

        // The code is sent only on first creation, so a configuration change does not send
        // another.
        if (savedInstanceState == null) {
            presenter.sendOtp(phoneNumber);
        }
    }

    private void readIntentData() {
        Intent intent = getIntent();
        // The phone-login path is taken only when the "phone_login" extra holds exactly
        // "phone_login". Any other value uses the sign-up extras, and loginType is copied from the
        // "socialorphonelogin" extra.
        if ("phone_login".equals(intent.getStringExtra("phone_login"))) {
            loginType = "phone_login";
            phoneSignInRequest = (PhoneSignInRequest) intent.getSerializableExtra("phone_login_data");
            phoneNumber = phoneSignInRequest.mPhoneNumber;
        } else {
            loginType = intent.getStringExtra("socialorphonelogin");
            signUpRequest = (SignInUpRequest) intent.getSerializableExtra("signupdata");
            phoneNumber = signUpRequest.mPhoneNumber;
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_otp_btn:
                verifyOtp();
                break;
            case R.id.resend_otp_tv:
                // Resending passes the "text" type instead of using the plain sendOtp from
                // onCreate.
                presenter.sendOtpWithType(phoneNumber, "text");
                break;
        }
    }

    private void verifyOtp() {
        String otp = mOtp.getText().toString().trim();
        // Only a code of exactly six characters after trimming goes to the presenter; any other
        // length shows an error on the field.
        if (otp.length() != 6) {
            mOtp.requestFocus();
            mOtp.setError(getResources().getString(R.string.otp_min_error));
        } else {
            presenter.verifyOtp(phoneNumber, Integer.parseInt(otp));
        }
    }

    @Override
    public void onOtpReceived(String message) {
        // Takes the first match and only fills the field, so the user still taps verify. A message
        // without a six-digit code leaves the field as it was.
        Matcher matcher = OTP_PATTERN.matcher(message);
        if (matcher.find()) {
            mOtp.setText(matcher.group());
        }
    }

    // The OTP is verified: completes the sign-up or sign-in the screen was opened for
    @Override
    public void navigateNext() {
        // Any loginType other than phone login or social sign-up, including a missing one, falls
        // through to signUp.
        if ("phone_login".equals(loginType)) {
            presenter.signInWithPhone(phoneSignInRequest);
        } else if ("social_sign_up".equals(loginType)) {
            presenter.signIn(signUpRequest);
        } else {
            presenter.signUp(signUpRequest);
        }
    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        showToast(message);
        // Unlike showError, a message here also counts as success and leaves for the home screen.
        navigateToHome();
    }

    @Override
    public void showError(String message) {
        hideProgress();
        showToast(message);
    }

    @Override
    public void showSignInResult(boolean isFailure, String error, String phoneNumber, boolean isAadhaar) {
        if (isFailure) {
            showToast(getString(R.string.login_failure));
        } else {
            showToast(getString(R.string.login_success));
            navigateToHome();
        }
    }

    private void navigateToHome() {
        // Both flags are written before leaving, so a later launch can treat the user as a
        // signed-in member rather than a guest.
        preferences.edit().putBoolean("logged_in", true).apply();
        preferences.edit().putBoolean("guest_user", false).apply();
        Intent centresIntent = new Intent(this, CentresActivity.class);
        // Clearing the task means back from the centres screen does not return to the OTP or
        // sign-in screens.
        centresIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(centresIntent);
        finish();
    }

    @Override
    public void showProgress() {
        showProgress(R.drawable.progress_icon);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Nothing is loaded here; the code request is sent from onCreate.
     */
    @Override
    public void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is in the foreground, and paired with the unregister in
        // onPause so each register has a matching release.
        registerReceiver(smsReceiver, new IntentFilter(SMS_RECEIVED_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(smsReceiver);
    }
}
