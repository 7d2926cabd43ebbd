/*
 * Connects a booking row's name, date, time and cancel TextViews to the holder's fields by id,
 * throwing at construction on a missing or mistyped view. unbind clears all four fields along with
 * the holder link.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class DashboardBookingListRecyclerAdapter$DashboardBookingListViewHolder_ViewBinding implements Unbinder {
  private DashboardBookingListRecyclerAdapter.DashboardBookingListViewHolder target;

  public DashboardBookingListRecyclerAdapter$DashboardBookingListViewHolder_ViewBinding(
      DashboardBookingListRecyclerAdapter.DashboardBookingListViewHolder target, View source) {
    this.target = target;

    target.mBookingNameTv = Utils.findRequiredViewAsType(source, R.id.booking_name_tv, "field 'mBookingNameTv'", TextView.class);
    target.mBookingDateTv = Utils.findRequiredViewAsType(source, R.id.booking_date_tv, "field 'mBookingDateTv'", TextView.class);
    target.mBookingTimeTv = Utils.findRequiredViewAsType(source, R.id.booking_time_tv, "field 'mBookingTimeTv'", TextView.class);
    // The cancel view is bound as a field so the holder can attach a fresh click listener to it on
    // every bind.
    target.mBookingCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_booking_tv, "field 'mBookingCancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardBookingListRecyclerAdapter.DashboardBookingListViewHolder target = this.target;
    // Guard making unbind single-use; calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookingNameTv = null;
    target.mBookingDateTv = null;
    target.mBookingTimeTv = null;
    target.mBookingCancelTv = null;
  }
}
