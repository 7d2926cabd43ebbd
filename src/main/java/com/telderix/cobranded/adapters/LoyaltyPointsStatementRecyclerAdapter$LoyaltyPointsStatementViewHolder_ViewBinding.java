/*
 * Wires the views of one loyalty statement row into its view holder and clears them again. The
 * constructor looks up each view in the inflated row by id and stores it in the holder's matching
 * field. unbind nulls those fields; it needs the constructor to have run and may run only once.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class LoyaltyPointsStatementRecyclerAdapter$LoyaltyPointsStatementViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointsStatementRecyclerAdapter.LoyaltyPointsStatementViewHolder target;

  public LoyaltyPointsStatementRecyclerAdapter$LoyaltyPointsStatementViewHolder_ViewBinding(
      LoyaltyPointsStatementRecyclerAdapter.LoyaltyPointsStatementViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row, and the quoted text names the field in
    // that error; the typed lookups also fail when the view is not a BygTextView.
    target.mUpView = Utils.findRequiredView(source, R.id.up_view, "field 'mUpView'");
    target.mDownView = Utils.findRequiredView(source, R.id.down_view, "field 'mDownView'");
    target.mLoyaltyPointsTv = Utils.findRequiredViewAsType(source, R.id.loyality_points_tv, "field 'mLoyaltyPointsTv'", BygTextView.class);
    target.mLoyaltyPointCreatedDateTv = Utils.findRequiredViewAsType(source, R.id.loyality_points_date_tv, "field 'mLoyaltyPointCreatedDateTv'", BygTextView.class);
    target.mLoyaltyPointsDetailsTv = Utils.findRequiredViewAsType(source, R.id.loyality_points_details_tv, "field 'mLoyaltyPointsDetailsTv'", BygTextView.class);
    target.mLoyaltyPointsTimeLineTv = Utils.findRequiredViewAsType(source, R.id.timeline_tv, "field 'mLoyaltyPointsTimeLineTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointsStatementRecyclerAdapter.LoyaltyPointsStatementViewHolder target = this.target;
    // this.target is cleared before the fields, so a second unbind call throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpView = null;
    target.mDownView = null;
    target.mLoyaltyPointsTv = null;
    target.mLoyaltyPointCreatedDateTv = null;
    target.mLoyaltyPointsDetailsTv = null;
    target.mLoyaltyPointsTimeLineTv = null;
  }
}
