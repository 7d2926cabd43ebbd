/*
 * Butter Knife binding for the add-to-cart dialog. It copies five text views from the inflated
 * layout into the dialog's fields and sends debounced clicks on add_to_cart_bt to addToCartClick.
 * unbind runs once: it nulls those fields and removes the listener so the views no longer refer to
 * the dialog.
 */
package com.telderix.cobranded.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AddToCartDialog_ViewBinding implements Unbinder {
  private AddToCartDialog target;

  /**
   * The button is held only here, since the dialog has no field for it, so that unbind can reach
   * it and clear its listener.
   */
  private View addToCartView;

  /**
   * Every lookup throws, naming the field, if its id is missing from the layout or the view has
   * another type.
   */
  public AddToCartDialog_ViewBinding(final AddToCartDialog target, View source) {
    this.target = target;

    target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'mPackageNameTv'", BygTextView.class);
    target.mStartDateTv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'mStartDateTv'", BygTextView.class);
    target.mTotalDurationTv = Utils.findRequiredViewAsType(source, R.id.total_duration_tv, "field 'mTotalDurationTv'", BygTextView.class);
    target.mTotalDurationHeadingTv = Utils.findRequiredViewAsType(source, R.id.total_duration_heading_tv, "field 'mTotalDurationHeadingTv'", BygTextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", BygTextView.class);
    View view;
    // This is the id that the dialog's id-less @OnClick method addToCartClick is bound to.
    view = Utils.findRequiredView(source, R.id.add_to_cart_bt, "method 'addToCartClick'");
    addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToCartClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddToCartDialog target = this.target;
    // The null check makes a second unbind fail at once instead of dereferencing addToCartView,
    // which is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageNameTv = null;
    target.mStartDateTv = null;
    target.mTotalDurationTv = null;
    target.mTotalDurationHeadingTv = null;
    target.mPriceTv = null;

    // Detaching the listener removes the button's reference to the captured dialog.
    addToCartView.setOnClickListener(null);
    addToCartView = null;
  }
}
