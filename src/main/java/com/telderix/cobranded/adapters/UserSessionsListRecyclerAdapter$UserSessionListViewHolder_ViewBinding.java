/*
 * Binds the four TextViews of a session row holder by view id and clears them again on unbind.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class UserSessionsListRecyclerAdapter$UserSessionListViewHolder_ViewBinding implements Unbinder {
  private UserSessionsListRecyclerAdapter.UserSessionListViewHolder target;

  public UserSessionsListRecyclerAdapter$UserSessionListViewHolder_ViewBinding(UserSessionsListRecyclerAdapter.UserSessionListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, so the row
    // layout must contain all four ids.
    target.mBookingNameTv = Utils.findRequiredViewAsType(source, R.id.booking_name_tv, "field 'mBookingNameTv'", TextView.class);
    target.mBookingDateTv = Utils.findRequiredViewAsType(source, R.id.booking_date_tv, "field 'mBookingDateTv'", TextView.class);
    target.mBookingTimeTv = Utils.findRequiredViewAsType(source, R.id.booking_time_tv, "field 'mBookingTimeTv'", TextView.class);
    target.mBookingCancelledTagTv = Utils.findRequiredViewAsType(source, R.id.canceled_booking_tag_tv, "field 'mBookingCancelledTagTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSessionsListRecyclerAdapter.UserSessionListViewHolder target = this.target;
    // Unbind works once: target is cleared before the fields, so a second call throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mBookingNameTv = null;
    target.mBookingDateTv = null;
    target.mBookingTimeTv = null;
    target.mBookingCancelledTagTv = null;
  }
}
