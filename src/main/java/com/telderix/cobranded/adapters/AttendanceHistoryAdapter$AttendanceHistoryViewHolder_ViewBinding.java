/*
 * Connects an AttendanceHistoryViewHolder's three text fields to the views with ids
 * attendance_name_tv, attendance_date_tv and attendance_time_tv inside a row view, and clears all
 * three once when unbind is called.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AttendanceHistoryAdapter$AttendanceHistoryViewHolder_ViewBinding implements Unbinder {
  private AttendanceHistoryAdapter.AttendanceHistoryViewHolder target;

  public AttendanceHistoryAdapter$AttendanceHistoryViewHolder_ViewBinding(
      AttendanceHistoryAdapter.AttendanceHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing from source or the view is not a
    // BygTextView, so the row layout must contain all three.
    target.mAttendanceNameTv = Utils.findRequiredViewAsType(source, R.id.attendance_name_tv, "field 'mAttendanceNameTv'", BygTextView.class);
    target.mAttendanceDateTv = Utils.findRequiredViewAsType(source, R.id.attendance_date_tv, "field 'mAttendanceDateTv'", BygTextView.class);
    target.mAttendanceTimeTv = Utils.findRequiredViewAsType(source, R.id.attendance_time_tv, "field 'mAttendanceTimeTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    AttendanceHistoryAdapter.AttendanceHistoryViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.mAttendanceNameTv = null;
    target.mAttendanceDateTv = null;
    target.mAttendanceTimeTv = null;
  }
}
