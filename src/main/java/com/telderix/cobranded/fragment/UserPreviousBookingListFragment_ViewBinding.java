/*
 * Assigns UserPreviousBookingListFragment's booking list and pagination progress views from the
 * inflated layout, and clears them again on unbind. Each lookup throws an exception naming the
 * field if the view is missing from the layout. Unbinding twice throws instead of clearing the
 * fields again.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class UserPreviousBookingListFragment_ViewBinding implements Unbinder {
  private UserPreviousBookingListFragment target;

  public UserPreviousBookingListFragment_ViewBinding(
      UserPreviousBookingListFragment target, View source) {
    this.target = target;

    target.mBookingRv = Utils.findRequiredViewAsType(source, R.id.booking_list_rv, "field 'mBookingRv'", RecyclerView.class);
    target.mPaginationProgressLayout = Utils.findRequiredViewAsType(source, R.id.pagination_progress_layout, "field 'mPaginationProgressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    final UserPreviousBookingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookingRv = null;
    target.mPaginationProgressLayout = null;
  }
}
