/*
 * Runs phone sign-in, sign-in, sign-up and OTP requests through the inherited API service, each
 * sending the stored "registration_id" preference, or null when it is absent. A successful sign-in
 * or sign-up response saves "token" and "refresh_token" in the shared preferences, and saves
 * "authenticated" only when the user type is exactly "authenticated". Results go back through
 * SignInView; signIn, signUp, sendOtpWithType and verifyOtp show progress first and hide it in
 * both callbacks.
 */
package com.telderix.cobranded.presenter.signin;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.otp.OtpResponse;
import com.telderix.cobranded.model.otp.SendOtpData;
import com.telderix.cobranded.model.otp.SendOtpWithParam;
import com.telderix.cobranded.model.otp.VerifyOtp;
import com.telderix.cobranded.model.signinup.PhoneSignInRequest;
import com.telderix.cobranded.model.signinup.SignInUpRequest;
import com.telderix.cobranded.model.signinup.SignInUpResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.Logger;

import rx.functions.Action1;

public class SignInPresenter extends BasePresenter {

    private static final String TAG = "b";

    private SignInView view;

    public SignInPresenter(ApiRequestManager apiService, SignInView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * Reports through showMessage on success and showError on a failed status or a request error,
     * rather than through showSignInResult.
     */
    public void signInWithPhone(PhoneSignInRequest requestObj) {
        view.showProgress();
        apiService.signInWithPhone(requestObj, preferences.getString("registration_id", null), new Action1<SignInUpResponse>() {
            @Override
            public void call(SignInUpResponse response) {
                Logger.log(TAG, String.valueOf(response));
                // Success needs both a non-null response and a true status; either missing falls
                // to the failure branch.
                if (response != null && response.mStatus) {
                    // Each key is written with its own editor and applied asynchronously, so the
                    // two writes are independent.
                    preferences.edit().putString("token", response.mToken).apply();
                    preferences.edit().putString("refresh_token", response.mRefreshToken).apply();
                    // Any other user type leaves an earlier "authenticated" value in place rather
                    // than removing it.
                    if(response.mUserType != null && response.mUserType.equals("authenticated")) {
                        preferences.edit().putString("authenticated", response.mUserType).apply();
                    }
                    view.showMessage(application.getString(R.string.login_success));
                } else {
                    view.showError(application.getString(R.string.login_failure));
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view.showError(application.getString(R.string.login_failure));
            }
        });
    }

    public void signIn(SignInUpRequest request) {
        view.showProgress();
        apiService.signIn(request, preferences.getString("registration_id", null), new Action1<SignInUpResponse>() {
            @Override
            public void call(SignInUpResponse response) {
                Logger.log(TAG, String.valueOf(response));
                view.hideProgress();
                if (response != null && response.mStatus) {
                    preferences.edit().putString("token", response.mToken).apply();
                    preferences.edit().putString("refresh_token", response.mRefreshToken).apply();
                    if(response.mUserType != null && response.mUserType.equals("authenticated")) {
                        preferences.edit().putString("authenticated", response.mUserType).apply();
                    }
                    // Arguments are isFailure, error text, phone number and the Aadhaar flag;
                    // success passes false, no error text, the request's number and false.
                    view.showSignInResult(false, null, request.mPhoneNumber, false);
                } else {
                    view.showSignInResult(true, null, request.mPhoneNumber, false);
                }

            }
        }, new Action1<Throwable>() {
            // A request error only hides progress, so the view gets no sign-in result here, unlike
            // signUp.
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view.hideProgress();
            }
        });
    }

    /**
     * Requests an OTP without showing progress; neither the response status nor an error is passed
     * on to the view.
     */
    public void sendOtp(String phoneNumber) {
        SendOtpData sendOtpData = new SendOtpData();
        sendOtpData.mPhoneNumber = phoneNumber;
        sendOtpData.mPlatform = "android";
        String regId = preferences.getString("registration_id", null);
        apiService.sendOtp(sendOtpData, regId, new Action1<OtpResponse>() {
            @Override
            public void call(OtpResponse otpResponse) {
                boolean isSent = otpResponse.mStatus;

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");

            }
        });
    }

    /**
     * Same request as sendOtp plus an OTP type, and with progress shown and hidden; the outcome is
     * still not reported to the view.
     */
    public void sendOtpWithType(String phoneNumber, String type) {
        view.showProgress();
        SendOtpWithParam sendOtpWithParam = new SendOtpWithParam();
        sendOtpWithParam.mPhoneNumber = phoneNumber;
        sendOtpWithParam.mPlatform = "android";
        sendOtpWithParam.mType = type;
        String regId = preferences.getString("registration_id", null);
        apiService.sendOtpWithParam(sendOtpWithParam, regId, new Action1<OtpResponse>() {
            @Override
            public void call(OtpResponse otpResponse) {
                boolean isSent = otpResponse.mStatus;
                view.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view.hideProgress();
            }
        });
    }

    /**
     * Sends the number and the code with the "android" platform tag for checking.
     */
    public void verifyOtp(String phoneNumber, int otp) {
        view.showProgress();
        VerifyOtp verifyOtp = new VerifyOtp();
        verifyOtp.mPlatform = "android";
        verifyOtp.mPhoneNumber = phoneNumber;
        verifyOtp.mOtp = otp;
        String regId = preferences.getString("registration_id", null);
        apiService.verifyOtp(verifyOtp, regId, new Action1<OtpResponse>() {
            @Override
            public void call(OtpResponse otpResponse) {
                view.hideProgress();
                // Only a true status moves on; a false status just hides progress with no message
                // to the view.
                if(otpResponse.mStatus){
                    view.navigateNext();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view.hideProgress();
            }
        });
    }

    /**
     * Uses the combined sign-in-or-up endpoint and handles success exactly like signIn.
     */
    public void signUp(SignInUpRequest request) {
        view.showProgress();
        apiService.signInOrUp(request, preferences.getString("registration_id", null), new Action1<SignInUpResponse>() {
            @Override
            public void call(SignInUpResponse response) {
                Logger.log(TAG, String.valueOf(response));
                view.hideProgress();
                if (response != null && response.mStatus) {
                    preferences.edit().putString("token", response.mToken).apply();
                    preferences.edit().putString("refresh_token", response.mRefreshToken).apply();
                    if(response.mUserType != null && response.mUserType.equals("authenticated")) {
                        preferences.edit().putString("authenticated", response.mUserType).apply();
                    }
                    view.showSignInResult(false, null, request.mPhoneNumber, false);
                } else {
                    view.showSignInResult(true, null, request.mPhoneNumber, false);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view.hideProgress();
                // Unlike signIn, a request error is also reported to the view as a failed result
                // for the request's number.
                view.showSignInResult(true, null, request.mPhoneNumber, false);
            }
        });
    }
}
