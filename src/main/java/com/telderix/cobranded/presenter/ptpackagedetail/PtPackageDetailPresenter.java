/*
 * Fetches a PT package's details and asks the server to email a booking invoice. Each request is
 * wrapped in showProgress and hideProgress on the view. Failures feed into the same view methods
 * as successes: a failed detail fetch shows a null detail, and a failed mail request sets status
 * false. The view therefore handles both outcomes in one place.
 */
package com.telderix.cobranded.presenter.ptpackagedetail;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.ptpackagedetail.PtPackageDetail;
import com.telderix.cobranded.model.ptpackagedetail.PtPackageDetailRequest;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class PtPackageDetailPresenter extends BasePresenter {
    private PtPackageDetailView view;

    public PtPackageDetailPresenter(ApiRequestManager apiService, PtPackageDetailView view) {
        super(apiService);
        this.view = view;
    }

    public void loadPtPackageDetail(PtPackageDetailRequest request) {
        view.showProgress();
        apiService.getPtPackageDetail(request, new Action1<PtPackageDetail>() {
            @Override
            public void call(PtPackageDetail ptPackageDetail) {
                view.hideProgress();
                // The detail is passed on without a null check, so a null body reaches the view
                // the same way a failure does.
                view.showPtPackageDetail(ptPackageDetail);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                view.showPtPackageDetail(null);
            }
        });
    }

    public void sendInvoiceInMail(String bookingId) {
        view.showProgress();
        apiService.sendInvoiceInMail(bookingId, new Action1<CommonResponse>() {
            @Override
            public void call(CommonResponse commonResponse) {
                view.hideProgress();
                // The status comes straight from the response flag. A true mStatus is the only way
                // this method reports success.
                view.setStatus(commonResponse.mStatus);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                view.setStatus(false);
            }
        });
    }
}
