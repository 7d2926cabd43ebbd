/*
 * Assigns UserUpcomingSessionFragment's booking list view from the inflated layout and clears it
 * on unbind. The lookup throws, naming the field, if the layout lacks the view. A second unbind
 * throws rather than clearing again.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class UserUpcomingSessionFragment_ViewBinding implements Unbinder {
  private UserUpcomingSessionFragment target;

  public UserUpcomingSessionFragment_ViewBinding(
      UserUpcomingSessionFragment target, View source) {
    this.target = target;

    target.mBookingRv = Utils.findRequiredViewAsType(source, R.id.booking_list_rv, "field 'mBookingRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final UserUpcomingSessionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookingRv = null;
  }
}
