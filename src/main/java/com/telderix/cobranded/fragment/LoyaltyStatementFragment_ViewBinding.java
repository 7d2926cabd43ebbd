/*
 * Binds LoyaltyStatementFragment's statement RecyclerView by id and clears it on unbind. The
 * lookup throws if the view is absent or not a RecyclerView, and a repeated unbind throws
 * IllegalStateException because target is already null.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class LoyaltyStatementFragment_ViewBinding implements Unbinder {
  private LoyaltyStatementFragment target;

  public LoyaltyStatementFragment_ViewBinding(LoyaltyStatementFragment target, View source) {
    this.target = target;

    target.mLoyaltyPointsStatementRv = Utils.findRequiredViewAsType(source, R.id.loyality_points_statement_rv, "field 'mLoyaltyPointsStatementRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoyaltyStatementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing this single field is all of the cleanup, because the binding attaches no listeners.
    target.mLoyaltyPointsStatementRv = null;
  }
}
