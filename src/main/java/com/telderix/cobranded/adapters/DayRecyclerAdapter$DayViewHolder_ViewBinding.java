/*
 * Wires one day cell's text and its clickable layout to the day view holder's fields. The wiring
 * happens when the holder is created. unbind() nulls both fields, and a second call throws because
 * the target is already cleared.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class DayRecyclerAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private DayRecyclerAdapter.DayViewHolder target;

  public DayRecyclerAdapter$DayViewHolder_ViewBinding(DayRecyclerAdapter.DayViewHolder target, View source) {
    this.target = target;

    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'mDayTv'", BygTextView.class);
    target.mDayRl = Utils.findRequiredViewAsType(source, R.id.day_rl, "field 'mDayRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DayRecyclerAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayTv = null;
    target.mDayRl = null;
  }
}
