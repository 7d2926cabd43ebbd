/*
 * Runs the sign-in screen's server calls: social login, guest login, and two-step password
 * recovery (request a code by phone, then verify it). A successful login stores the auth and
 * refresh tokens in the inherited preferences. The stored "registration_id" is read from there and
 * sent with both login calls. Each call shows progress first, and its callbacks hide it. Error
 * callbacks do nothing else, except the social login one, which also logs.
 */
package com.telderix.cobranded.presenter.signinup;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.centres.PhoneItem;
import com.telderix.cobranded.model.signinup.ForgotPasswordRequest;
import com.telderix.cobranded.model.signinup.ForgotPasswordResponse;
import com.telderix.cobranded.model.signinup.ForgotPasswordVerifyRequest;
import com.telderix.cobranded.model.signinup.ForgotPasswordVerifyResponse;
import com.telderix.cobranded.model.signinup.SignInUpResponse;
import com.telderix.cobranded.model.signinup.SocialLoginRequest;
import com.telderix.cobranded.model.signinup.SocialLoginResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.utils.Logger;

import java.util.List;

import rx.functions.Action1;

public class SignInPresenter extends BasePresenter {
    private static final String TAG = "b";

    private SocialLoginView view;

    public SignInPresenter(ApiRequestManager apiService, SocialLoginView socialLoginView) {
        super(apiService);
        view = socialLoginView;
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * showOtpVerified runs only when the response status is true. A false status just ends the
     * progress, with no message to the view.
     */
    public void verifyForgotPassword(ForgotPasswordVerifyRequest request) {
        view.showProgress();
        apiService.verifyForgotPassword(request, new Action1<ForgotPasswordVerifyResponse>() {
            @Override
            public void call(ForgotPasswordVerifyResponse forgotPasswordVerifyResponse) {
                if (forgotPasswordVerifyResponse.mStatus) {
                    view.showOtpVerified();
                }
                view.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });
    }

    public void loginWithSocial(SocialLoginRequest request) {
        view.showProgress();
        // The saved "registration_id" is sent with the request and is null if none was stored.
        apiService.socialLogin(request, preferences.getString("registration_id", null), new Action1<SocialLoginResponse>() {
            @Override
            public void call(SocialLoginResponse socialLoginResponse) {
                Logger.log(TAG, socialLoginResponse.toString());
                view.hideProgress();
                // Tokens are saved for any successful response, even when the user then stays on
                // this screen through showSocialLogin.
                if (socialLoginResponse != null && socialLoginResponse.mStatus) {
                    preferences.edit().putString("token",socialLoginResponse.mToken).apply();
                    preferences.edit().putString("refresh_token",socialLoginResponse.mRefreshToken).apply();
                    // Users whose first phone number is verified go straight to home
                    if (socialLoginResponse.mUserItem != null) {
                        List<PhoneItem> phoneItems = socialLoginResponse.mUserItem.mNumbers;
                        if (phoneItems != null && phoneItems.size()>0 && phoneItems.get(0).mIsVerified) {
                            // These flags are written only on the path straight to home: logged_in
                            // is true, guest_user is false, and "authenticated" is stored only
                            // when the server's user type is exactly that string.
                            preferences.edit().putBoolean("logged_in", true).apply();
                            if (socialLoginResponse.mUserType!=null && socialLoginResponse.mUserType.equals("authenticated")) {
                                preferences.edit().putString("authenticated", socialLoginResponse.mUserType).apply();
                            }
                            preferences.edit().putBoolean("guest_user", false).apply();
                            view.navigateToHome();
                            // Returning here skips showSocialLogin, so a response leads to
                            // navigateToHome or showSocialLogin, never both.
                            return;
                        }
                    }
                }

                // This runs for a false status, for a user with no user item, or when the first
                // number is not verified, for example when mNumbers is empty. The view decides
                // what to show from the raw response.
                view.showSocialLogin(socialLoginResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                Logger.log(TAG, "error");
            }
        });
    }

    public void requestForgotPassword(String phoneNumber) {
        view.showProgress();

        ForgotPasswordRequest request = new ForgotPasswordRequest();
        // The number is prefixed with "+91" exactly as given, so 9000000000 is sent as
        // +919000000000.
        request.mPhoneNumber = "+91" + phoneNumber;
        apiService.forgotPassword(request, new Action1<ForgotPasswordResponse>() {
            @Override
            public void call(ForgotPasswordResponse forgotPasswordResponse) {
                // Only a true status triggers showForgotPasswordSent. Progress is hidden in either
                // case.
                if (forgotPasswordResponse.mStatus) {
                    view.showForgotPasswordSent();
                }
                view.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });

    }

    public void loginAsGuest() {
        view.showProgress();
        // A successful guest login saves tokens and sets guest_user true. Unlike social login, it
        // leaves logged_in unchanged.
        apiService.guestLogin(preferences.getString("registration_id", null), new Action1<SignInUpResponse>() {
            @Override
            public void call(SignInUpResponse signInUpResponse) {
                // A false status only hides progress, so the user stays on this screen with no
                // message.
                if (signInUpResponse.mStatus) {
                    preferences.edit().putString("token", signInUpResponse.mToken).apply();
                    preferences.edit().putString("refresh_token", signInUpResponse.mRefreshToken).apply();
                    preferences.edit().putBoolean("guest_user", true).apply();
                    view.hideProgress();
                    view.navigateToHome();
                } else {
                    view.hideProgress();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });
    }
}
