/*
 * Assigns the three text views and the root LinearLayout of a
 * CheckInEventListRecyclerAdapter.CheckInEventListViewHolder from a source view, and unbind
 * releases them.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class CheckInEventListRecyclerAdapter$CheckInEventListViewHolder_ViewBinding implements Unbinder {
  private CheckInEventListRecyclerAdapter.CheckInEventListViewHolder target;

  public CheckInEventListRecyclerAdapter$CheckInEventListViewHolder_ViewBinding(
      CheckInEventListRecyclerAdapter.CheckInEventListViewHolder target, View source) {
    this.target = target;

    // Each Utils.findRequiredViewAsType call receives the view id, a label naming the target field and the class the
    // view must have.
    target.mBookingNameTv = Utils.findRequiredViewAsType(source, R.id.booking_name_tv, "field 'mBookingNameTv'", BygTextView.class);
    target.mBookingDateTv = Utils.findRequiredViewAsType(source, R.id.booking_date_tv, "field 'mBookingDateTv'", BygTextView.class);
    target.mBookingTimeTv = Utils.findRequiredViewAsType(source, R.id.booking_time_tv, "field 'mBookingTimeTv'", BygTextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckInEventListRecyclerAdapter.CheckInEventListViewHolder target = this.target;
    // target is set to null before the fields, so a repeated unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookingNameTv = null;
    target.mBookingDateTv = null;
    target.mBookingTimeTv = null;
    target.mLinearLayout = null;
  }
}
