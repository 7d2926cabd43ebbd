/*
 * Books classes and loads upcoming classes for a date range on behalf of UpcomingClassView. Each
 * request shows progress first and hides it in both the success and error callbacks from
 * ApiRequestManager. Booking results go through the shared common-result display inherited from
 * CommonResultView. A null upcoming-classes response clears the user session.
 */
package com.telderix.cobranded.upcomingclasses;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.bookclasses.BookClassRequest;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

/**
 * Presenter for Upcoming Classes Screen
 */
public class UpcomingClassPresenter extends BasePresenter {
    private UpcomingClassView view;

    public UpcomingClassPresenter(ApiRequestManager apiService, UpcomingClassView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * Sends the booking id and request body together. The response is forwarded unchanged to
     * showCommonResult, so the view handles the success or failure text.
     */
    public void bookClass(String bookingId, BookClassRequest request) {

        view.showProgress();

        apiService.bookClass(bookingId, request,new Action1<CommonResponse>() {
                    @Override
                    public void call(CommonResponse data) {
                        view.hideProgress();
                        view.showCommonResult(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                    }
                });
    }

    public void loadUpcomingClasses(String startDate, String endDate) {

        view.showProgress();

        // The start and end dates are passed on as the given strings; no parsing or ordering check
        // happens here.
        apiService.getUpcomingClasses(startDate,endDate,new Action1<UpcomingClassResponse>() {
                    @Override
                    public void call(UpcomingClassResponse data) {
                        view.hideProgress();
                        if(data != null) {
                            view.showUpcomingClasses(data);
                        } else {
                            // A null response is handled as an ended session rather than as an
                            // empty class list.
                            view.clearUserSession();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                    }
                });
    }
}
