/*
 * Books a free trial and loads the upcoming classes between two dates for a FreeTrialView. Both
 * error paths also call the matching result method with null, so every request ends in a view
 * callback and null means failure. In each callback the result is delivered before hideProgress.
 */
package com.telderix.cobranded.freetrial;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookRequest;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookResponse;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import rx.functions.Action1;

public class FreeTrialPresenter extends BasePresenter {

    private FreeTrialView view;

    public FreeTrialPresenter(ApiRequestManager apiService, FreeTrialView view) {
        super(apiService);
        this.view = view;
    }

    public void bookFreeTrial(FreeTrialBookRequest freeTrialBookRequest) {
        view.showProgress();

        apiService.bookFreeTrial(freeTrialBookRequest, new Action1<FreeTrialBookResponse>() {
            @Override
            public void call(FreeTrialBookResponse freeTrialBookResponse) {
                view.showFreeTrialBookResult(freeTrialBookResponse);
                view.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Null tells the view the booking request failed, so showFreeTrialBookResult must
                // handle null.
                view.showFreeTrialBookResult(null);
                view.hideProgress();
            }
        });
    }

    /**
     * startDate and endDate go to the API manager in that order as raw strings, with no format or
     * range check here.
     */
    public void fetchUpcomingClasses(String startDate, String endDate) {
        view.showProgress();

        apiService.getUpcomingClasses(startDate, endDate, new Action1<UpcomingClassResponse>() {
            @Override
            public void call(UpcomingClassResponse upcomingClassResponse) {
                view.showUpcomingClasses(upcomingClassResponse);
                view.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Null is sent on error, so showUpcomingClasses must handle a null response.
                view.showUpcomingClasses(null);
                view.hideProgress();
            }
        });
    }

}
