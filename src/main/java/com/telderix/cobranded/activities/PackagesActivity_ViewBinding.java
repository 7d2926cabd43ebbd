/*
 * Binds the package list, pagination spinner and detail container of PackagesActivity from the
 * given view, and clears them again on unbind; the base class binds its own views before these and
 * releases them after.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class PackagesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PackagesActivity target;

  public PackagesActivity_ViewBinding(PackagesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or belongs to
    // another view type.
    target.mPackageListRv = Utils.findRequiredViewAsType(source, R.id.packages_list_rv, "field 'mPackageListRv'", RecyclerView.class);
    target.mPaginationLayout = Utils.findRequiredViewAsType(source, R.id.pagination_layout, "field 'mPaginationLayout'", RelativeLayout.class);
    target.mPackageDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.package_description_container, "field 'mPackageDescriptionContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PackagesActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageListRv = null;
    target.mPaginationLayout = null;
    target.mPackageDescriptionContainer = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
