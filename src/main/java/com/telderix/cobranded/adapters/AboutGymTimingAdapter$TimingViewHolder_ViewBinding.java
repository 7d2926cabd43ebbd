/*
 * Connects a TimingViewHolder's mDay and mTime fields to the views with ids day and time inside a
 * row view, and clears both fields once when unbind is called.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AboutGymTimingAdapter$TimingViewHolder_ViewBinding implements Unbinder {
  private AboutGymTimingAdapter.TimingViewHolder target;

  public AboutGymTimingAdapter$TimingViewHolder_ViewBinding(AboutGymTimingAdapter.TimingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view is not a
    // BygTextView.
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", BygTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", BygTextView.class);
  }

  @Override
  public void unbind() {
    AboutGymTimingAdapter.TimingViewHolder target = this.target;
    // target is nulled before the fields, so unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDay = null;
    target.mTime = null;
  }
}
