/*
 * Drives the check-in screen. Each public method shows the view's progress indicator, then asks
 * ApiRequestManager for data with a success callback and an error callback. Both callbacks hide
 * the indicator before anything else reaches CheckInView. The view is fixed at construction and
 * shared by every callback, so it must stay usable until a request finishes. cancelBooking
 * forwards the raw response, while getCheckInListing shows the listing only when the response's
 * status flag is set.
 */
package com.telderix.cobranded.checkin;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.checkin.CheckInListingData;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.utils.Logger;

import rx.functions.Action1;

/**
 * Presenter to handle check in related data
 * coming from api's and update view accordingly
 */
public class CheckInPresenter extends BasePresenter {

    private static final String TAG = "b";

    /**
     * Target of every callback; set once in the constructor and never replaced.
     */
    private CheckInView view;

    public CheckInPresenter(ApiRequestManager apiService, CheckInView view) {
        super(apiService);
        this.view = view;
    }

    public void cancelBooking(String bookingId) {

        // Shown before the request so the indicator covers the whole call; each callback below
        // hides it again.
        view.showProgress();

        apiService.cancelBooking(bookingId,new Action1<CommonResponse>() {
                    @Override
                    public void call(CommonResponse data) {
                        view.hideProgress();
                        // The response goes to the view as it is, whatever its status, so the view
                        // decides how to present success or failure.
                        view.showCheckInResult(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                    }
                });
    }


    public void getCheckInListing() {

        view.showProgress();

        apiService.getCheckInListing(new Action1<CheckInListingData>() {
                    @Override
                    public void call(CheckInListingData data) {
                        view.hideProgress();
                        // When the status flag is false, only hiding the progress happens, so the
                        // screen keeps its previous content.
                        if(data.mStatus) {
                            Logger.log(TAG,data.toString());
                            if(data != null) {
                                view.showCheckInListing(data);
                            } else {
                                view.navigateToSignIn();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                        // Errors only hide the indicator and log a fixed text; the view gets no
                        // error details.
                        Logger.log(TAG,"error");
                    }
                });
    }
}
