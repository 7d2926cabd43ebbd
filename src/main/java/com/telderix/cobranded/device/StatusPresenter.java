/*
 * Asks the API to email the invoice for a booking and shows progress on the view while the request
 * runs. On success it passes the returned status flag to the view. On failure it only hides
 * progress.
 */
package com.telderix.cobranded.device;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class StatusPresenter extends BasePresenter {
    private StatusView view;

    public StatusPresenter(ApiRequestManager apiService, StatusView view) {
        super(apiService);
        this.view = view;
    }

    public void sendInvoiceInMail(String bookingId) {
        view.showProgress();

        apiService.sendInvoiceInMail(
                bookingId,
                new Action1<CommonResponse>() {
                    @Override
                    public void call(CommonResponse result) {
                        view.hideProgress();
                        // mStatus is passed straight through, so a false status still reaches
                        // setStatus as a normal result.
                        view.setStatus(result.mStatus);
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
