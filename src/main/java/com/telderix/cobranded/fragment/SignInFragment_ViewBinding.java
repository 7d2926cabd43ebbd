/*
 * Binds SignInFragment's sign-up text and two input fields by id and attaches debounced click
 * listeners for all six tappable views. Every listener forwards to the fragment's single onClick,
 * which tells the views apart by id. unbind clears the fields and detaches all six listeners.
 */
package com.telderix.cobranded.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.ragefitnessgym.R;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private SignInFragment target;

  /**
   * Each stored view exists only so that unbind can remove its listener.
   */
  private View signUpView;

  private View signInButtonView;

  private View googlePlusView;

  private View forgotPasswordView;

  private View facebookView;

  private View guestView;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // The sign-up view is both a bound field and a click target, so it is found once and then cast
    // to TextView for the field.
    view = Utils.findRequiredView(source, R.id.signup, "field 'mSignUpText' and method 'onClick'");
    target.mSignUpText = Utils.castView(view, R.id.signup, "field 'mSignUpText'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The phone and password inputs are fields only and get no click listener.
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'mPhoneNumber'", BygEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", BygEditText.class);
    // The sign-in button has no field, so this lookup only attaches the click handler.
    view = Utils.findRequiredView(source, R.id.signin_btn, "method 'onClick'");
    signInButtonView = view;
    // Debouncing keeps a double tap from publishing two sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.google_plus_container, "method 'onClick'");
    googlePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_container, "method 'onClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guest_layout, "method 'onClick'");
    guestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the field references first and then detaches each listener. Any of the six stored views
   * being null at this point would fail.
   */
  @Override
  public void unbind() {
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignUpText = null;
    target.mPhoneNumber = null;
    target.mPassword = null;

    signUpView.setOnClickListener(null);
    signUpView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    googlePlusView.setOnClickListener(null);
    googlePlusView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    guestView.setOnClickListener(null);
    guestView = null;
  }
}
