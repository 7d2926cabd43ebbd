/*
 * Fetches a page of attendance history through ApiRequestManager and hands the result to the
 * AttendanceHistoryView given at construction. loadAttendanceHistory wraps the request in the
 * progress indicator and sends a null response to the empty state. refreshAttendanceHistory sends
 * the same request with no progress calls and passes the response straight through.
 */
package com.telderix.cobranded.attendance;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.attendancehistory.AttendanceHistoryResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class AttendanceHistoryPresenter extends BasePresenter {

    private AttendanceHistoryView view;

    public AttendanceHistoryPresenter(ApiRequestManager apiService, AttendanceHistoryView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * The four arguments go to the request unchanged as strings. Progress is hidden first on both
     * success and failure, so a failed load shows neither history nor the empty state.
     */
    public void loadAttendanceHistory(String startTime, String endTime, String skip, String take) {
        view.showProgress();
        apiService.getAttendanceHistory(startTime, endTime, skip, take, new Action1<AttendanceHistoryResponse>() {
            @Override
            public void call(AttendanceHistoryResponse response) {
                view.hideProgress();
                if (response != null) {
                    view.showAttendanceHistory(response);
                } else {
                    view.showEmptyState();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });
    }

    /**
     * Unlike loadAttendanceHistory, a null response is passed to showRefreshedAttendanceHistory as
     * is, and a failure produces no view call at all.
     */
    public void refreshAttendanceHistory(String startTime, String endTime, String skip, String take) {
        apiService.getAttendanceHistory(startTime, endTime, skip, take, new Action1<AttendanceHistoryResponse>() {
            @Override
            public void call(AttendanceHistoryResponse response) {
                view.showRefreshedAttendanceHistory(response);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }
}
