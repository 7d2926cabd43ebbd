/*
 * View contract the sign-in presenter reports to: messages, errors, a sign-in outcome with phone
 * number and flags, and moving on.
 */
package com.telderix.cobranded.presenter.signin;

import com.telderix.cobranded.base.PresenterView;

public interface SignInView extends PresenterView {
    void showMessage(String mode);

    void showSignInResult(boolean isFailure, String error, String phoneNumber, boolean isAadhaar);

    void showError(String resource);

    void navigateNext();
}
