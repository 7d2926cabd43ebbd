/*
 * Extends CommonStatusView so that cancellation results can use showCommonStatus. It adds the
 * dashboard and free-trial booking displays, plus clearUserSession for a null dashboard response.
 */
package com.telderix.cobranded.dashboard;

import com.telderix.cobranded.commonstatus.CommonStatusView;
import com.telderix.cobranded.model.dashboard.DashBoardResponse;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookingListResponse;

public interface DashboardView extends CommonStatusView {

    public void showDashboard(DashBoardResponse dashBoard);

    public void showFreeTrialBookings(FreeTrialBookingListResponse freeTrialBookingListResponse);

    public void clearUserSession();
}
