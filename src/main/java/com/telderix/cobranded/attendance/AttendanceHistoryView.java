/*
 * Callbacks for an attendance screen: a loaded result, a refreshed result that may be null, and an
 * empty state for when the first load returns null.
 */
package com.telderix.cobranded.attendance;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.attendancehistory.AttendanceHistoryResponse;

public interface AttendanceHistoryView extends PresenterView {

    void showAttendanceHistory(AttendanceHistoryResponse response);

    void showRefreshedAttendanceHistory(AttendanceHistoryResponse response);

    void showEmptyState();
}
