/*
 * Callbacks for the sign-in flow: the social login result, moving home after a login, and the two
 * password recovery confirmations.
 */
package com.telderix.cobranded.presenter.signinup;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.signinup.SocialLoginResponse;

public interface SocialLoginView extends PresenterView {
    void showSocialLogin(SocialLoginResponse socialLoginResponse);

    void navigateToHome();

    void showForgotPasswordSent();

    void showOtpVerified();
}
