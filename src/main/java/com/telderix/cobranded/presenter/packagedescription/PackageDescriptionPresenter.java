/*
 * Fetches one package's description by id and passes the result to the view. Progress is shown
 * before the request and hidden in both callbacks. A response then becomes either a rendered
 * description or an empty state, and a failure only ends the progress.
 */
package com.telderix.cobranded.presenter.packagedescription;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.packagedescription.PackageDescriptionResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class PackageDescriptionPresenter extends BasePresenter {
    private PackageDescriptionView view;

    public PackageDescriptionPresenter(ApiRequestManager apiService, PackageDescriptionView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * A null response counts as empty, not as an error. A failure calls neither
     * showPackageDescription nor showEmptyState, so the screen keeps whatever it showed before.
     */
    public void loadPackageDescription(String packageId) {
        view.showProgress();
        apiService.getPackageDescription(packageId, new Action1<PackageDescriptionResponse>() {
            @Override
            public void call(PackageDescriptionResponse packageDescriptionResponse) {
                view.hideProgress();
                if (packageDescriptionResponse != null) {
                    view.showPackageDescription(packageDescriptionResponse);
                } else {
                    view.showEmptyState();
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
