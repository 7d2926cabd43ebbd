/*
 * Butter Knife binding that copies the RecyclerView with id recyclerview from the inflated layout
 * into the fragment's mFacilitiesList field, and clears that field again on unbind.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class AboutGymFacilitiesItemFragment_ViewBinding implements Unbinder {
  private AboutGymFacilitiesItemFragment target;

  public AboutGymFacilitiesItemFragment_ViewBinding(AboutGymFacilitiesItemFragment target,
      View source) {
    this.target = target;

    // Throws, naming mFacilitiesList, if the layout has no view with this id or the view is not a
    // RecyclerView.
    target.mFacilitiesList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mFacilitiesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutGymFacilitiesItemFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacilitiesList = null;
  }
}
