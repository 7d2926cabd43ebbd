/*
 * Connects a FreeTrialEventListViewHolder to the single event name view of its row, and clears it
 * on unbind. The lookup throws if the id is missing or the view is not a BygTextView. A second
 * unbind also throws.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class FreeTrialEventListAdapter$FreeTrialEventListViewHolder_ViewBinding implements Unbinder {
  private FreeTrialEventListAdapter.FreeTrialEventListViewHolder target;

  public FreeTrialEventListAdapter$FreeTrialEventListViewHolder_ViewBinding(FreeTrialEventListAdapter.FreeTrialEventListViewHolder target,
      View source) {
    this.target = target;

    target.mEventNameTv = Utils.findRequiredViewAsType(source, R.id.event_name_tv, "field 'mEventNameTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    FreeTrialEventListAdapter.FreeTrialEventListViewHolder target = this.target;
    // A null target means unbind already ran once, so the call fails instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventNameTv = null;
  }
}
