/*
 * Wires AttendanceActivity's three views from the inflated layout into its fields, after the base
 * class has bound the shared toolbar views. unbind clears those fields and the stored target, so a
 * second unbind fails instead of silently doing nothing.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttendanceActivity target;

  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    // The base binding runs first and fills BaseActivity's toolbar fields from the same source
    // view.
    super(target, source);

    this.target = target;

    // A required lookup: a layout lacking this id, or holding a view of another type, fails here
    // with a message naming the field.
    target.mAttendanceRv = Utils.findRequiredViewAsType(source, R.id.attendance_history_rv, "field 'mAttendanceRv'", RecyclerView.class);
    target.mPaginationLayout = Utils.findRequiredViewAsType(source, R.id.pagination_layout, "field 'mPaginationLayout'", RelativeLayout.class);
    target.mNoAttendanceTv = Utils.findRequiredViewAsType(source, R.id.no_attendance_tv, "field 'mNoAttendanceTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // Clearing target just below is what makes a repeated unbind reach this error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttendanceRv = null;
    target.mPaginationLayout = null;
    target.mNoAttendanceTv = null;

    // Subclass fields are cleared before the base class clears its own.
    super.unbind();
  }
}
