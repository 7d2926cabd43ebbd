/*
 * Wires OtpVerificationActivity's message text and OTP field into its fields, after the base class
 * binds the toolbar views. Both the verify button and the resend text route their clicks to the
 * activity's onClick through a debouncing listener. The clicked views are kept so unbind can
 * remove those listeners as well as clear the fields.
 */
package com.telderix.cobranded.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class OtpVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OtpVerificationActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View verifyOtpView;

  private View resendOtpView;

  /**
   * target is final so the anonymous listeners can capture it and call the activity directly.
   */
  public OtpVerificationActivity_ViewBinding(final OtpVerificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mOtpSentMessage = Utils.findRequiredViewAsType(source, R.id.otp_sent_message_tv, "field 'mOtpSentMessage'", BygTextView.class);
    target.mOtp = Utils.findRequiredViewAsType(source, R.id.otp_et, "field 'mOtp'", BygEditText.class);
    View view = Utils.findRequiredView(source, R.id.verify_otp_btn, "method 'onClick'");
    verifyOtpView = view;
    // The debouncing listener drops rapid repeat taps, so one press does not verify the code
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_otp_tv, "method 'onClick'");
    resendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtpVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOtpSentMessage = null;
    target.mOtp = null;

    // Removing the listeners drops the references they hold to the activity.
    verifyOtpView.setOnClickListener(null);
    verifyOtpView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;

    super.unbind();
  }
}
