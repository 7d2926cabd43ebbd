/*
 * Loads the gym VR images from the API in a single request and keeps a progress indicator on the
 * view for the duration.
 */
package com.telderix.cobranded.gymvrimages;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.gymvrimages.VrImageResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class VrImagePresenter extends BasePresenter {
    private VrImageView view;

    public VrImagePresenter(ApiRequestManager apiService, VrImageView view) {
        super(apiService);
        this.view = view;
    }

    public void fetchVrImages() {
        view.showProgress();

        apiService.getVrImages(
                new Action1<VrImageResponse>() {
                    @Override
                    public void call(VrImageResponse result) {
                        // Images are handed to the view before progress is hidden; the error path
                        // only hides progress, so the view gets no images and no error signal.
                        view.showVrImages(result);
                        view.hideProgress();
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
