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

    private SignInView view3;

    public SignInPresenter(ApiRequestManager apiService, SignInView view3) {
        super(apiService);
        this.view3 = view3;
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void signInWithPhone(PhoneSignInRequest requestObj) {
        view3.setupToolbar();
        view.signInWithPhone(requestObj, preferences.getString("registration_id", null), new Action1<SignInUpResponse>() {
            @Override
            public void call(SignInUpResponse response) {
                Logger.log(TAG, String.valueOf(response));
                if (response != null && response.mStatus) {
                    preferences.edit().putString("token", response.mToken).apply();
                    preferences.edit().putString("refresh_token", response.mRefreshToken).apply();
                    if(response.mUserType != null && response.mUserType.equals("authenticated")) {
                        preferences.edit().putString("authenticated", response.mUserType).apply();
                    }
                    view3.showMessage(application.getString(R.string.login_success));
                } else {
                    view3.showError(application.getString(R.string.login_failure));
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view3.showError(application.getString(R.string.login_failure));
            }
        });
    }

    public void signIn(SignInUpRequest request) {
        view3.setupToolbar();
        view.signIn(request, preferences.getString("registration_id", null), new Action1<SignInUpResponse>() {
            @Override
            public void call(SignInUpResponse response) {
                Logger.log(TAG, String.valueOf(response));
                view3.hideProgress();
                if (response != null && response.mStatus) {
                    preferences.edit().putString("token", response.mToken).apply();
                    preferences.edit().putString("refresh_token", response.mRefreshToken).apply();
                    if(response.mUserType != null && response.mUserType.equals("authenticated")) {
                        preferences.edit().putString("authenticated", response.mUserType).apply();
                    }
                    view3.showSignInResult(false, null, request.mPhoneNumber, false);
                } else {
                    view3.showSignInResult(true, null, request.mPhoneNumber, false);
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view3.hideProgress();
            }
        });
    }

    public void sendOtp(String phoneNumber) {
        SendOtpData sendOtpData = new SendOtpData();
        sendOtpData.mPhoneNumber = phoneNumber;
        sendOtpData.mPlatform = "android";
        String regId = preferences.getString("registration_id", null);
        view.sendOtp(sendOtpData, regId, new Action1<OtpResponse>() {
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

    public void sendOtpWithType(String phoneNumber, String type) {
        view3.setupToolbar();
        SendOtpWithParam sendOtpWithParam = new SendOtpWithParam();
        sendOtpWithParam.mPhoneNumber = phoneNumber;
        sendOtpWithParam.mPlatform = "android";
        sendOtpWithParam.mType = type;
        String regId = preferences.getString("registration_id", null);
        view.sendOtpWithParam(sendOtpWithParam, regId, new Action1<OtpResponse>() {
            @Override
            public void call(OtpResponse otpResponse) {
                boolean isSent = otpResponse.mStatus;
                view3.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view3.hideProgress();
            }
        });
    }

    public void verifyOtp(String phoneNumber, int otp) {
        view3.setupToolbar();
        VerifyOtp verifyOtp = new VerifyOtp();
        verifyOtp.mPlatform = "android";
        verifyOtp.mPhoneNumber = phoneNumber;
        verifyOtp.mOtp = otp;
        String regId = preferences.getString("registration_id", null);
        view.verifyOtp(verifyOtp, regId, new Action1<OtpResponse>() {
            @Override
            public void call(OtpResponse s) {
                view3.hideProgress();
                if(s.mStatus){
                    view3.navigateNext();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view3.hideProgress();
            }
        });
    }

    public void signUp(SignInUpRequest request) {
        view3.setupToolbar();
        view.signInOrUp(request, preferences.getString("registration_id", null), new Action1<SignInUpResponse>() {
            @Override
            public void call(SignInUpResponse response) {
                Logger.log(TAG, String.valueOf(response));
                view3.hideProgress();
                if (response != null && response.mStatus) {
                    preferences.edit().putString("token", response.mToken).apply();
                    preferences.edit().putString("refresh_token", response.mRefreshToken).apply();
                    if(response.mUserType != null && response.mUserType.equals("authenticated")) {
                        preferences.edit().putString("authenticated", response.mUserType).apply();
                    }
                    view3.showSignInResult(false, null, request.mPhoneNumber, false);
                } else {
                    view3.showSignInResult(true, null, request.mPhoneNumber, false);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view3.hideProgress();
                view3.showSignInResult(true, null, request.mPhoneNumber, false);
            }
        });
    }
}
