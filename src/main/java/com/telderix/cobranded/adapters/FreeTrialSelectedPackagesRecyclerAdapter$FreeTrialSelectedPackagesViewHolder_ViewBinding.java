/*
 * Looks up the row's name view and cross button by id and assigns them to the holder; unbind
 * clears both. A missing id or mismatched view type makes the lookup fail with an error naming the
 * field.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class FreeTrialSelectedPackagesRecyclerAdapter$FreeTrialSelectedPackagesViewHolder_ViewBinding implements Unbinder {
  private FreeTrialSelectedPackagesRecyclerAdapter.FreeTrialSelectedPackagesViewHolder target;

  public FreeTrialSelectedPackagesRecyclerAdapter$FreeTrialSelectedPackagesViewHolder_ViewBinding(FreeTrialSelectedPackagesRecyclerAdapter.FreeTrialSelectedPackagesViewHolder target,
      View source) {
    this.target = target;

    target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'mPackageNameTv'", BygTextView.class);
    target.mCrossIbt = Utils.findRequiredViewAsType(source, R.id.cross_ibt, "field 'mCrossIbt'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FreeTrialSelectedPackagesRecyclerAdapter.FreeTrialSelectedPackagesViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageNameTv = null;
    target.mCrossIbt = null;
  }
}
