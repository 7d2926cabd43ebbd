/*
 * Fetches pages of gym videos from the API by skip/take offsets in two modes. The initial load is
 * wrapped in a progress display. The silent refresh hands each page, or null on failure, to a
 * separate page callback.
 */
package com.telderix.cobranded.gymvideo;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.gymvideo.GymVideoResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class GymVideoPresenter extends BasePresenter {
    private GymVideoView view;

    public GymVideoPresenter(ApiRequestManager apiService, GymVideoView view) {
        super(apiService);
        this.view = view;
    }

    /**
     * On failure the initial load delivers no video data to the view; it only hides progress.
     */
    public void loadGymVideos(int skip, int take) {
        view.showProgress();

        apiService.getGymVideos(
                skip,
                take,
                new Action1<GymVideoResponse>() {
                    @Override
                    public void call(GymVideoResponse result) {
                        view.showGymVideos(result);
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

    /**
     * The refresh path shows no progress, and a failed request is reported as
     * showGymVideoPage(null), so the view must treat null as a failed page.
     */
    public void refreshGymVideos(int skip, int take) {
        apiService.getGymVideos(
                skip,
                take,
                new Action1<GymVideoResponse>() {
                    @Override
                    public void call(GymVideoResponse result) {
                        view.showGymVideoPage(result);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showGymVideoPage(null);
                    }
                }
        );
    }
}
