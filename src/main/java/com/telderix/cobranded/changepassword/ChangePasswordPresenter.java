/*
 * Builds a change-password request from the old and new passwords and sends it through the API
 * manager. The ChangePasswordView is told only when the server reports success. Progress is shown
 * before the call and hidden on both success and failure, and each successful response is logged
 * as text.
 */
package com.telderix.cobranded.changepassword;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.changepassword.ChangePasswordRequest;
import com.telderix.cobranded.model.changepassword.ChangePasswordResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.utils.Logger;
import rx.functions.Action1;

public class ChangePasswordPresenter extends BasePresenter {

    /**
     * Tag passed to Logger.log with each response string.
     */
    private static final String TAG = "a";

    private ChangePasswordView view;

    public ChangePasswordPresenter(ApiRequestManager apiService, ChangePasswordView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void changePassword(String oldPassword, String newPassword) {
        view.showProgress();

        ChangePasswordRequest request = new ChangePasswordRequest();
        request.mNewPassword = newPassword;
        request.mOldPassword = oldPassword;

        apiService.changePassword(request, new Action1<ChangePasswordResponse>() {
            @Override
            public void call(ChangePasswordResponse changePasswordResponse) {

                // A response with mStatus false still hides progress and is logged, but never
                // reaches onPasswordChanged.
                if (changePasswordResponse.mStatus) {
                    view.onPasswordChanged(changePasswordResponse);
                }
                view.hideProgress();
                Logger.log(TAG, changePasswordResponse.toString());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors only hide progress. Nothing is logged and the view is not notified.
                view.hideProgress();
            }
        });

    }
}
