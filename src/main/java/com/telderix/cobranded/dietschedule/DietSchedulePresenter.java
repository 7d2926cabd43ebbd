/*
 * Fetches the diet schedule for one date string and hands it to a DietScheduleView, hiding
 * progress before the view sees the outcome. A null schedule from a successful call triggers
 * clearUserSession, and errors only hide progress.
 */
package com.telderix.cobranded.dietschedule;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.dietschedule.DietSchedule;
import com.telderix.cobranded.network.ApiRequestManager;
import rx.functions.Action1;

public class DietSchedulePresenter extends BasePresenter {

    private DietScheduleView view;

    public DietSchedulePresenter(ApiRequestManager apiService, DietScheduleView view) {
        super(apiService);
        this.view = view;
    }

    /**
     * The date string goes to the API manager as given, with no parsing or checks here.
     */
    public void fetchDietSchedule(String date) {
        view.showProgress();
        apiService.getDietSchedule(date, new Action1<DietSchedule>() {
            @Override
            public void call(DietSchedule dietSchedule) {
                view.hideProgress();
                if (dietSchedule != null) {
                    view.showDietSchedule(dietSchedule);
                } else {
                    view.clearUserSession();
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
