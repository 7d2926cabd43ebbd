/*
 * Loads the dashboard, cancels bookings and loads free-trial bookings for a DashboardView. Each
 * call shows progress first and hides it when the API manager answers. Successful responses are
 * passed to the view, and a null dashboard is taken as a signal to clear the user session. Every
 * error path only hides progress, so the view is not told about failures from these methods.
 */
package com.telderix.cobranded.dashboard;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.dashboard.DashBoardResponse;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookingListResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import rx.functions.Action1;

public class DashboardPresenter extends BasePresenter {

    private DashboardView view;

    public DashboardPresenter(ApiRequestManager apiService, DashboardView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void fetchDashboard() {
        view.showProgress();

        apiService.getDashboard(new Action1<DashBoardResponse>() {
            @Override
            public void call(DashBoardResponse dashBoard) {
                // A successful call with a null body leads to clearUserSession instead of
                // showDashboard, and hideProgress runs after either branch.
                if (dashBoard != null) {
                    view.showDashboard(dashBoard);
                } else {
                    view.clearUserSession();
                }
                view.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });
    }

    public void cancelBooking(String bookingId) {
        view.showProgress();

        apiService.cancelBooking(bookingId, new Action1<CommonResponse>() {
            @Override
            public void call(CommonResponse commonResponse) {
                // The response is forwarded as-is to showCommonStatus, which is inherited from
                // CommonStatusView. No status check happens here.
                view.showCommonStatus(commonResponse);
                view.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });
    }

    public void fetchFreeTrialBookings() {
        view.showProgress();
        apiService.getFreeTrialBookings(new Action1<FreeTrialBookingListResponse>() {
            @Override
            public void call(FreeTrialBookingListResponse freeTrialBookingListResponse) {
                // The response is forwarded without the null check that fetchDashboard applies.
                view.showFreeTrialBookings(freeTrialBookingListResponse);
                view.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });
    }
}
