/*
 * Connects a FreeTrialBookingListViewHolder to the four text views and the trainer container of
 * its row layout, and later disconnects them. The constructor finds each view by id in the source
 * view and stores it in the matching holder field. It throws if an id is absent or the view has
 * another type. unbind nulls all five fields and is valid only once.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class FreeTrialBookingListRecyclerAdapter$FreeTrialBookingListViewHolder_ViewBinding implements Unbinder {
  private FreeTrialBookingListRecyclerAdapter.FreeTrialBookingListViewHolder target;

  public FreeTrialBookingListRecyclerAdapter$FreeTrialBookingListViewHolder_ViewBinding(FreeTrialBookingListRecyclerAdapter.FreeTrialBookingListViewHolder target,
      View source) {
    this.target = target;

    target.mBookingNameTv = Utils.findRequiredViewAsType(source, R.id.booking_name_tv, "field 'mBookingNameTv'", TextView.class);
    target.mBookingDateTv = Utils.findRequiredViewAsType(source, R.id.booking_date_tv, "field 'mBookingDateTv'", TextView.class);
    target.mBookingTimeTv = Utils.findRequiredViewAsType(source, R.id.booking_time_tv, "field 'mBookingTimeTv'", TextView.class);
    target.mTrainerTv = Utils.findRequiredViewAsType(source, R.id.trainer_tv, "field 'mTrainerTv'", TextView.class);
    // The trainer container is bound as a RelativeLayout so the holder can hide or show the whole
    // trainer section, not just its text.
    target.mTrainerLayout = Utils.findRequiredViewAsType(source, R.id.trainer_layout, "field 'mTrainerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FreeTrialBookingListRecyclerAdapter.FreeTrialBookingListViewHolder target = this.target;
    // Once target is null, any further unbind call throws, which guards against releasing the same
    // binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookingNameTv = null;
    target.mBookingDateTv = null;
    target.mBookingTimeTv = null;
    target.mTrainerTv = null;
    target.mTrainerLayout = null;
  }
}
