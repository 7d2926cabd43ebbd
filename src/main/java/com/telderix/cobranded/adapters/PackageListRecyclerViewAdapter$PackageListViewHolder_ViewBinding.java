/*
 * Wires the name, price, description, three fitness tag views and the details layout of one
 * package row into its view holder, and nulls them all again on unbind. unbind needs the
 * constructor to have run and throws if it is called a second time.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class PackageListRecyclerViewAdapter$PackageListViewHolder_ViewBinding implements Unbinder {
  private PackageListRecyclerViewAdapter.PackageListViewHolder target;

  public PackageListRecyclerViewAdapter$PackageListViewHolder_ViewBinding(
      PackageListRecyclerViewAdapter.PackageListViewHolder target, View source) {
    this.target = target;

    // Each typed lookup fails if its id is missing from the row or the view is not the expected
    // type, and it names the field in the error.
    target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'mPackageNameTv'", BygTextView.class);
    target.mPackageStartingPriceTv = Utils.findRequiredViewAsType(source, R.id.package_start_price_tv, "field 'mPackageStartingPriceTv'", BygTextView.class);
    target.mPackageDetailsTv = Utils.findRequiredViewAsType(source, R.id.package_details_tv, "field 'mPackageDetailsTv'", BygTextView.class);
    target.mFitnessTagFirstTv = Utils.findRequiredViewAsType(source, R.id.fitness_tag_first, "field 'mFitnessTagFirstTv'", BygTextView.class);
    target.mFitnessTagSecondTv = Utils.findRequiredViewAsType(source, R.id.fitness_tag_second, "field 'mFitnessTagSecondTv'", BygTextView.class);
    target.mFitnessTagThirdTv = Utils.findRequiredViewAsType(source, R.id.fitness_tag_third, "field 'mFitnessTagThirdTv'", BygTextView.class);
    // Unlike the text views above, this one is looked up as a RelativeLayout.
    target.rootDetailsRl = Utils.findRequiredViewAsType(source, R.id.root_details_rl, "field 'rootDetailsRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PackageListRecyclerViewAdapter.PackageListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above catches any repeat call.
    this.target = null;

    target.mPackageNameTv = null;
    target.mPackageStartingPriceTv = null;
    target.mPackageDetailsTv = null;
    target.mFitnessTagFirstTv = null;
    target.mFitnessTagSecondTv = null;
    target.mFitnessTagThirdTv = null;
    target.rootDetailsRl = null;
  }
}
