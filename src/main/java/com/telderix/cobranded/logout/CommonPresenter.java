/*
 * Sends a logout request, shows progress while it runs, and hands the full response to the view
 * once it returns.
 */
package com.telderix.cobranded.logout;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class CommonPresenter extends BasePresenter {
    private CommonView view;

    public CommonPresenter(ApiRequestManager apiService, CommonView view) {
        super(apiService);
        this.view = view;
    }

    public void logout() {
        view.showProgress();

        apiService.logout(
                new Action1<CommonResponse>() {
                    @Override
                    public void call(CommonResponse result) {
                        view.hideProgress();
                        // The whole response is passed on unchecked, so the view decides what a
                        // false status means; a thrown error only hides progress.
                        view.showCommonResponse(result);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideProgress();
                    }
                }
        );
    }
}
