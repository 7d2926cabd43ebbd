/*
 * Account screen callbacks: the loaded account, the account returned after an update, and the
 * common response from a successful image upload.
 */
package com.telderix.cobranded.useraccount;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;

/**
 * Interface for user account view
 */
public interface UserAccountView extends PresenterView {
    void showUserAccount(UserAccountResponse data);

    void showUpdatedAccount(UserAccountResponse data);

    void showUpdateSuccess(CommonResponse data);
}
