/*
 * Sends an attendance check-in through the API manager and reports the outcome to an
 * AttendanceView, showing progress before the request and hiding it in both callbacks. The label
 * is not sent to the server; it is carried through so the view can show it with the result.
 */
package com.telderix.cobranded.attendance2;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.base.BaseResponse;
import com.telderix.cobranded.model.checkin.AttendanceCheckIn;
import com.telderix.cobranded.network.ApiRequestManager;
import rx.functions.Action1;

public class AttendancePresenter extends BasePresenter {

    private AttendanceView view;

    public AttendancePresenter(ApiRequestManager apiService, AttendanceView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * The label is final because the anonymous success callback captures it.
     */
    public void markAttendance(AttendanceCheckIn checkIn, final String label) {
        view.showProgress();

        apiService.checkIn(checkIn, new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                view.hideProgress();
                view.showAttendanceResult(baseResponse.mStatus, baseResponse.mMessage, label);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure only the progress indicator is hidden, and showAttendanceResult is
                // not called.
                view.hideProgress();
            }
        });

    }
}
