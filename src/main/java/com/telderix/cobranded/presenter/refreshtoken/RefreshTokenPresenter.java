/*
 * Trades a refresh token for a new auth token and refresh token. Both are saved in shared
 * preferences under "token" and "refresh_token" before the view is told. Only a non-null response
 * with a true status counts as success. A false status or an error only hides progress and never
 * notifies the view.
 */
package com.telderix.cobranded.presenter.refreshtoken;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.refreshtoken.RefreshTokenResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class RefreshTokenPresenter extends BasePresenter {
    private RefreshTokenView view;

    public RefreshTokenPresenter(ApiRequestManager apiService, RefreshTokenView view) {
        super(apiService);
        this.view = view;
    }

    public void refreshToken(String refreshToken) {
        view.showProgress();
        apiService.refreshToken(refreshToken, new Action1<RefreshTokenResponse>() {
            @Override
            public void call(RefreshTokenResponse tokenResponse) {
                view.hideProgress();
                if (tokenResponse != null && tokenResponse.mStatus) {
                    // Both tokens are written before onTokenRefreshed, so anything that reads
                    // preferences after that callback sees the new values.
                    preferences.edit().putString("token",tokenResponse.mAuthToken).apply();
                    preferences.edit().putString("refresh_token",tokenResponse.mRefreshToken).apply();
                    view.onTokenRefreshed(tokenResponse);
                }else {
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
