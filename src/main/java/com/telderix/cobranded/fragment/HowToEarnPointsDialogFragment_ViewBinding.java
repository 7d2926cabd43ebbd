/*
 * Binds and later releases the single description text view of HowToEarnPointsDialogFragment. The
 * lookup throws if the id is absent or the view is not a BygTextView, and unbind throws if it is
 * called a second time.
 */
package com.telderix.cobranded.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class HowToEarnPointsDialogFragment_ViewBinding implements Unbinder {
  private HowToEarnPointsDialogFragment target;

  public HowToEarnPointsDialogFragment_ViewBinding(HowToEarnPointsDialogFragment target,
      View source) {
    this.target = target;

    target.mHowToEarnLoyaltyPointsDescription = Utils.findRequiredViewAsType(source, R.id.how_to_earn_loyalty_points_description_tv, "field 'mHowToEarnLoyaltyPointsDescription'", BygTextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the field is what makes a repeated unbind fail with
    // IllegalStateException.
    HowToEarnPointsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHowToEarnLoyaltyPointsDescription = null;
  }
}
