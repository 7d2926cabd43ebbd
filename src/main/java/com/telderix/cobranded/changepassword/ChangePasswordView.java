/*
 * Called with the full server response only after the server accepts a password change. Progress
 * handling comes from PresenterView.
 */
package com.telderix.cobranded.changepassword;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.changepassword.ChangePasswordResponse;

public interface ChangePasswordView extends PresenterView {

    public void onPasswordChanged(ChangePasswordResponse response);
}
