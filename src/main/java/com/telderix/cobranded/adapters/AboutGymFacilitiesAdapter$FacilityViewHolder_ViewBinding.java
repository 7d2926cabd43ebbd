/*
 * Connects a FacilityViewHolder's mImage and mName fields to the views with ids image and name
 * inside a row view, and clears them again later: the constructor does the lookups and unbind
 * reverses them once.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AboutGymFacilitiesAdapter$FacilityViewHolder_ViewBinding implements Unbinder {
  private AboutGymFacilitiesAdapter.FacilityViewHolder target;

  public AboutGymFacilitiesAdapter$FacilityViewHolder_ViewBinding(AboutGymFacilitiesAdapter.FacilityViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when source has no view with this id or the
    // view is of another type, so the row layout must contain both ids.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", BygTextView.class);
  }

  @Override
  public void unbind() {
    AboutGymFacilitiesAdapter.FacilityViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds null here and
    // throws; each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
  }
}
