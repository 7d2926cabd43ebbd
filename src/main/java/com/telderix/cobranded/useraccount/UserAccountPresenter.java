/*
 * Reads the user account, updates it and uploads a picture for it through ApiRequestManager,
 * reporting to UserAccountView. Loading and updating wrap their request in showProgress and
 * hideProgress and pass the account response straight to the view. The image upload runs without
 * the progress indicator and reports only a successful response. All callbacks share the view
 * given at construction.
 */
package com.telderix.cobranded.useraccount;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;
import com.telderix.cobranded.model.useraccount.UserAccountUpdateRequest;
import com.telderix.cobranded.network.ApiRequestManager;

import okhttp3.MultipartBody;
import rx.functions.Action1;

/**
 * Presenter for user account screen
 */
public class UserAccountPresenter extends BasePresenter {
    private UserAccountView view;

    public UserAccountPresenter(ApiRequestManager apiService, UserAccountView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void updateUserAccount(UserAccountUpdateRequest request) {

        view.showProgress();

        // The updated account from the response goes to showUpdatedAccount, not showUserAccount,
        // so an edit result reaches a different view callback than a first load.
        apiService.updateUserAccount(request,new Action1<UserAccountResponse>() {
                    @Override
                    public void call(UserAccountResponse data) {
                        view.hideProgress();
                        view.showUpdatedAccount(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Takes an already built multipart part. No progress is shown, and a failure produces no view
     * call at all.
     */
    public void uploadUserImage(MultipartBody.Part image) {
        apiService.uploadUserImage(image,new Action1<CommonResponse>() {
                    @Override
                    public void call(CommonResponse data) {
                        // Needs both a response and a true status flag; any other outcome leaves
                        // the view untouched.
                        if (data != null && data.mStatus) {
                            view.showUpdateSuccess(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                    }
                });
    }

    public void loadUserAccount() {

        view.showProgress();

        apiService.getUserAccount(new Action1<UserAccountResponse>() {
                    @Override
                    public void call(UserAccountResponse data) {
                        view.hideProgress();
                        // Passed on even when null, with no session-clearing or sign-in branch.
                        view.showUserAccount(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                    }
                });
    }
}
