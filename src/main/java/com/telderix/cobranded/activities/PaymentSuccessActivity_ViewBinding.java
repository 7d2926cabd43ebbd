/*
 * Wires the continue button of PaymentSuccessActivity to onContinueClick, and removes that
 * listener again on unbind.
 */
package com.telderix.cobranded.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class PaymentSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentSuccessActivity target;

  private View continueButton;

  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.payment_success_continue_bt, "method 'onContinueClick'");
    // The button is kept so unbind can remove its listener.
    continueButton = view;
    // The debouncing listener ignores repeat clicks arriving right after a handled one, so home is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    continueButton.setOnClickListener(null);
    continueButton = null;

    super.unbind();
  }
}
