/*
 * Connects UserPersonalTrainingPackagesFragment's view fields to the inflated layout and routes
 * clicks on the enquire button to its onClick. The constructor looks up each required view,
 * throwing an exception that names the field if one is missing. unbind reverses the work, so the
 * fragment no longer holds any of the views.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.ragefitnessgym.R;

public class UserPersonalTrainingPackagesFragment_ViewBinding implements Unbinder {
  private UserPersonalTrainingPackagesFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View buyPackageView;

  public UserPersonalTrainingPackagesFragment_ViewBinding(
      final UserPersonalTrainingPackagesFragment target, View source) {
    this.target = target;

    View view;
    target.mPackageRv = Utils.findRequiredViewAsType(source, R.id.package_list_rv, "field 'mPackageRv'", RecyclerView.class);
    target.mNoPackagesLayout = Utils.findRequiredViewAsType(source, R.id.no_packages_layout, "field 'mNoPackagesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.enquire_packages_bt, "field 'mBuyPackageBt' and method 'onClick'");
    target.mBuyPackageBt = Utils.castView(view, R.id.enquire_packages_bt, "field 'mBuyPackageBt'", BygButton.class);
    buyPackageView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so one quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    final UserPersonalTrainingPackagesFragment target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageRv = null;
    target.mNoPackagesLayout = null;
    target.mBuyPackageBt = null;

    buyPackageView.setOnClickListener(null);
    buyPackageView = null;
  }
}
