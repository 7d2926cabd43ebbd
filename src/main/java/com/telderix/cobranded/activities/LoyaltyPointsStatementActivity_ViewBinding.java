/*
 * Wires LoyaltyPointsStatementActivity's annotated fields to views in its layout and routes clicks
 * on earn_points_details_tv to the activity's onClick. The constructor runs the base binding first
 * and then fills this class's fields. unbind clears the fields, detaches the click listener, and
 * only then runs the base unbind. Because target is nulled on the first unbind, a second call
 * throws.
 */
package com.telderix.cobranded.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class LoyaltyPointsStatementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoyaltyPointsStatementActivity target;

  private View earnPointsDetailsView;

  public LoyaltyPointsStatementActivity_ViewBinding(final LoyaltyPointsStatementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has the wrong type, so a layout change shows up here instead of as a null field later.
    target.mLoyalityPointsTv = Utils.findRequiredViewAsType(source, R.id.total_loyality_points_tv, "field 'mLoyalityPointsTv'", BygTextView.class);
    target.mExpiryDateTv = Utils.findRequiredViewAsType(source, R.id.to_be_redeemed_tv, "field 'mExpiryDateTv'", BygTextView.class);
    target.mTotalPointsEarnedTv = Utils.findRequiredViewAsType(source, R.id.points_earned_tv, "field 'mTotalPointsEarnedTv'", BygTextView.class);
    target.mTotalPointsRedeemedTv = Utils.findRequiredViewAsType(source, R.id.points_redeemed_tv, "field 'mTotalPointsRedeemedTv'", BygTextView.class);
    // This view is both a field and a click target. It is found once untyped, cast for the field,
    // and kept in earnPointsDetailsView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.earn_points_details_tv, "field 'mLearnToEarnPointsTv' and method 'onClick'");
    target.mLearnToEarnPointsTv = Utils.castView(view, R.id.earn_points_details_tv, "field 'mLearnToEarnPointsTv'", BygTextView.class);
    earnPointsDetailsView = view;
    // The debouncing listener ignores further clicks until the main thread's next message, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_data_ll, "field 'mMainLayout'", LinearLayout.class);
    target.mLoyaltyDataLayout = Utils.findRequiredViewAsType(source, R.id.loyalty_data_layout, "field 'mLoyaltyDataLayout'", LinearLayout.class);
    target.mLoyaltyErrorLayout = Utils.findRequiredViewAsType(source, R.id.loyalty_statement_error_ll, "field 'mLoyaltyErrorLayout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointsStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoyalityPointsTv = null;
    target.mExpiryDateTv = null;
    target.mTotalPointsEarnedTv = null;
    target.mTotalPointsRedeemedTv = null;
    target.mLearnToEarnPointsTv = null;
    target.mMainLayout = null;
    target.mLoyaltyDataLayout = null;
    target.mLoyaltyErrorLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    earnPointsDetailsView.setOnClickListener(null);
    earnPointsDetailsView = null;

    super.unbind();
  }
}
