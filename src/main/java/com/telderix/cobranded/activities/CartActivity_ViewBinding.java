/*
 * Extends the base binding with CartActivity's own views. super runs first to fill the shared
 * toolbar and cart fields, then the cart panels, the list and the price labels are looked up and
 * stored. Three buttons are routed to CartActivity.onClick, which tells them apart by view id.
 * unbind clears this class's fields and listeners before delegating to the base unbind, and like
 * it may run only once.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class CartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept separate from the base class's target because it has the CartActivity type and is cleared
   * by this class's own unbind.
   */
  private CartActivity target;

  /**
   * These three views are held only so that unbind can detach the click listeners set on them.
   */
  private View rightToolbarTitleView;
  private View proceedPaymentView;
  private View applyLoyalityPointsView;

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCartDataRl = Utils.findRequiredViewAsType(source, R.id.cart_data_layout, "field 'mCartDataRl'", RelativeLayout.class);
    target.mEmptyCartRl = Utils.findRequiredViewAsType(source, R.id.empty_cart_rl, "field 'mEmptyCartRl'", RelativeLayout.class);
    target.mEnterLoyalityPointsRl = Utils.findRequiredViewAsType(source, R.id.enter_loyality_points_layout, "field 'mEnterLoyalityPointsRl'", RelativeLayout.class);
    target.mLoyalityPointsCheckBox = Utils.findRequiredViewAsType(source, R.id.loyality_points_check_box, "field 'mLoyalityPointsCheckBox'", AppCompatCheckBox.class);
    target.mEnterLoyalityPointsEt = Utils.findRequiredViewAsType(source, R.id.enter_loyality_points_et, "field 'mEnterLoyalityPointsEt'", BygEditText.class);
    target.mActiveCartRv = Utils.findRequiredViewAsType(source, R.id.cart_item_recyclerview, "field 'mActiveCartRv'", RecyclerView.class);
    target.mSubTotalTv = Utils.findRequiredViewAsType(source, R.id.sub_total_tv, "field 'mSubTotalTv'", BygTextView.class);
    target.mTaxTv = Utils.findRequiredViewAsType(source, R.id.tax_tv, "field 'mTaxTv'", BygTextView.class);
    target.mTaxedPriceTv = Utils.findRequiredViewAsType(source, R.id.taxed_price_tv, "field 'mTaxedPriceTv'", BygTextView.class);
    // The base binding already stored this view as mRightToolbarTitle; here it is fetched again
    // only to attach a click listener, and its clicks reach onClick with the id
    // right_toolbar_title.
    view = Utils.findRequiredView(source, R.id.right_toolbar_title, "method 'onClick'");
    rightToolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.proceed_payment_bt, "method 'onClick'");
    proceedPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The apply-points button gets the same forwarding listener, and onClick decides what to do by
    // checking the view id.
    view = Utils.findRequiredView(source, R.id.apply_loyality_points_bt, "method 'onClick'");
    applyLoyalityPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCartDataRl = null;
    target.mEmptyCartRl = null;
    target.mEnterLoyalityPointsRl = null;
    target.mLoyalityPointsCheckBox = null;
    target.mEnterLoyalityPointsEt = null;
    target.mActiveCartRv = null;
    target.mSubTotalTv = null;
    target.mTaxTv = null;
    target.mTaxedPriceTv = null;

    rightToolbarTitleView.setOnClickListener(null);
    rightToolbarTitleView = null;
    proceedPaymentView.setOnClickListener(null);
    proceedPaymentView = null;
    applyLoyalityPointsView.setOnClickListener(null);
    applyLoyalityPointsView = null;

    // The base unbind runs last, after this class's fields are cleared, and throws if the base
    // bindings were already cleared.
    super.unbind();
  }
}
