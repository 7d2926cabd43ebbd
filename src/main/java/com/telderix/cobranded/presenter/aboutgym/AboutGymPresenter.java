/*
 * Fetches the gym's about data through the inherited API service and reports it to an
 * AboutGymView. Progress is shown before the request and hidden in both the success and the error
 * callback, after which success shows either the data or the empty state.
 */
package com.telderix.cobranded.presenter.aboutgym;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.aboutgym.AboutGymData;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.utils.Logger;

import rx.functions.Action1;

public class AboutGymPresenter extends BasePresenter {

    private static final String TAG = "a";

    private AboutGymView view;

    public AboutGymPresenter(ApiRequestManager apiService, AboutGymView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void loadAboutGym() {
        view.showProgress();
        apiService.getAboutGym(new Action1<AboutGymData>() {
            @Override
            public void call(AboutGymData aboutGymData) {
                Logger.log(TAG, String.valueOf(aboutGymData));
                view.hideProgress();
                // A null result counts as no data and shows the empty state; the error callback
                // shows neither data nor the empty state.
                if(aboutGymData != null) {
                    view.showAboutGym(aboutGymData);
                }else{
                    view.showEmpty();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, "error");
                view.hideProgress();
            }
        });
    }
}
