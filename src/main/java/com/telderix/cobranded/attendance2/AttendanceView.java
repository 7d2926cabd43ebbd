/*
 * Receives check-in outcomes, meaning the server status flag, message and the caller's label,
 * along with the progress calls inherited from PresenterView.
 */
package com.telderix.cobranded.attendance2;

import com.telderix.cobranded.base.PresenterView;

public interface AttendanceView extends PresenterView {

    public void showAttendanceResult(boolean isSuccess, String msg, String label);

}
