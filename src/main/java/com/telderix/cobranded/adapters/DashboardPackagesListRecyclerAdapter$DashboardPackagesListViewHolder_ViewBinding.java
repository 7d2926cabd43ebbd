/*
 * Wires the views of one package row to the package view holder's fields and clears those fields
 * again. The constructor looks up each view by id in the inflated row and casts it to the field's
 * type. ButterKnife's required lookup throws if an id is missing or the view has another type, so
 * a layout change shows up when the row is first bound. unbind() drops the holder reference first
 * and then nulls every field, so the views can be released with the row.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class DashboardPackagesListRecyclerAdapter$DashboardPackagesListViewHolder_ViewBinding implements Unbinder {
  private DashboardPackagesListRecyclerAdapter.DashboardPackagesListViewHolder target;

  /**
   * Called with the view holder and its inflated row view, which must contain all nine ids. Each
   * lookup's description string names the field, so a failing lookup reports which field had no
   * matching view.
   */
  public DashboardPackagesListRecyclerAdapter$DashboardPackagesListViewHolder_ViewBinding(DashboardPackagesListRecyclerAdapter.DashboardPackagesListViewHolder target, View source) {
    this.target = target;

    // The assignments reach package-private fields of the holder, which is why this class sits in
    // the same package as the adapter.
    target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'mPackageNameTv'", BygTextView.class);
    target.mPackagePriceTv = Utils.findRequiredViewAsType(source, R.id.package_price_tv, "field 'mPackagePriceTv'", BygTextView.class);
    target.mPackageTotalDurationTv = Utils.findRequiredViewAsType(source, R.id.package_total_duration_tv, "field 'mPackageTotalDurationTv'", BygTextView.class);
    target.mRemainingTimeTv = Utils.findRequiredViewAsType(source, R.id.remaining_time_tv, "field 'mRemainingTimeTv'", BygTextView.class);
    target.mPackageValidityProgressBar = Utils.findRequiredViewAsType(source, R.id.package_validity_progress_bar, "field 'mPackageValidityProgressBar'", ProgressBar.class);
    target.mSessionProgressLayout = Utils.findRequiredViewAsType(source, R.id.session_progress_layout, "field 'mSessionProgressLayout'", RelativeLayout.class);
    target.mPaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.payment_status_tv, "field 'mPaymentStatusTv'", BygTextView.class);
    target.mSessionCountTv = Utils.findRequiredViewAsType(source, R.id.sessions_count_tv, "field 'mSessionCountTv'", BygTextView.class);
    target.mSessionProgressBar = Utils.findRequiredViewAsType(source, R.id.sessions_progress_bar, "field 'mSessionProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DashboardPackagesListRecyclerAdapter.DashboardPackagesListViewHolder target = this.target;
    // A second unbind() finds the target already null and throws, so each binding can be cleared
    // once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this object no longer holds the holder while its
    // views are being released.
    this.target = null;

    target.mPackageNameTv = null;
    target.mPackagePriceTv = null;
    target.mPackageTotalDurationTv = null;
    target.mRemainingTimeTv = null;
    target.mPackageValidityProgressBar = null;
    target.mSessionProgressLayout = null;
    target.mPaymentStatusTv = null;
    target.mSessionCountTv = null;
    target.mSessionProgressBar = null;
  }
}
