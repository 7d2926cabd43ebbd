/*
 * Runs two check-in calls against the API manager, and each is bracketed by showProgress and
 * hideProgress on a CheckInView. One posts a check-in event and the other loads the check-in
 * listing. Event results go straight to the view, with null standing for a failed call. The
 * listing call turns a missing body into a separate no-listing state and only logs errors.
 */
package com.telderix.cobranded.checkin2;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.checkin.CheckInEventRequest;
import com.telderix.cobranded.model.checkin.CheckInEventResponse;
import com.telderix.cobranded.model.checkin.CheckInListingData;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.utils.Logger;
import rx.functions.Action1;

public class CheckInPresenter extends BasePresenter {

    private static final String TAG = "a";

    private CheckInView view;

    public CheckInPresenter(ApiRequestManager apiService, CheckInView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * hideProgress runs before the view gets the response in both branches, so the result appears
     * with the indicator already gone.
     */
    public void checkIn(CheckInEventRequest request) {
        view.showProgress();
        apiService.checkInEvent(request, new Action1<CheckInEventResponse>() {

            @Override
            public void call(CheckInEventResponse checkInEventResponse) {
                view.hideProgress();
                view.showCheckInResponse(checkInEventResponse);
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                // Null signals a failed request, so showCheckInResponse must accept null.
                view.showCheckInResponse(null);
            }
        });
    }

    public void fetchCheckInListing() {
        view.showProgress();
        apiService.getCheckInListing(new Action1<CheckInListingData>() {
            @Override
            public void call(CheckInListingData checkInListingData) {
                view.hideProgress();
                // A null listing from a successful call goes to showNoListing instead of
                // showCheckInListing.
                if (checkInListingData != null) {
                    Logger.log(TAG, checkInListingData.toString());
                    view.showCheckInListing(checkInListingData);
                } else {
                    view.showNoListing();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                // After a listing error only the progress indicator changes, and neither listing
                // method is called.
                Logger.log(TAG, "error");
            }
        });
    }

}
