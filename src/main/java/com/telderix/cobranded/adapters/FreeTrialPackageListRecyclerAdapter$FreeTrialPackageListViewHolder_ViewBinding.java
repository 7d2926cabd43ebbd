/*
 * Finds the row's checkbox, name view and price view by id in the inflated row and stores them in
 * the holder's fields; unbind nulls them again. findRequiredViewAsType raises an error naming the
 * field when a view is missing or has an unexpected type, so the layout must contain all three
 * ids.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class FreeTrialPackageListRecyclerAdapter$FreeTrialPackageListViewHolder_ViewBinding implements Unbinder {
  private FreeTrialPackageListRecyclerAdapter.FreeTrialPackageListViewHolder target;

  public FreeTrialPackageListRecyclerAdapter$FreeTrialPackageListViewHolder_ViewBinding(FreeTrialPackageListRecyclerAdapter.FreeTrialPackageListViewHolder target,
      View source) {
    this.target = target;

    target.mPackageSelectCheckBox = Utils.findRequiredViewAsType(source, R.id.package_select_checkbox, "field 'mPackageSelectCheckBox'", CheckBox.class);
    target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'mPackageNameTv'", BygTextView.class);
    target.mPackagePriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPackagePriceTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    FreeTrialPackageListRecyclerAdapter.FreeTrialPackageListViewHolder target = this.target;
    // unbind works only once: the first call clears target, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageSelectCheckBox = null;
    target.mPackageNameTv = null;
    target.mPackagePriceTv = null;
  }
}
