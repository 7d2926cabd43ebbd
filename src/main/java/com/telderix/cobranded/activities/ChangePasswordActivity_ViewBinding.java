/*
 * Binds the three password fields and sends clicks on the submit view to onClick through a
 * DebouncingOnClickListener. Unbind reverses both steps, detaching the click listener before
 * dropping the stored submit view.
 */
package com.telderix.cobranded.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.ragefitnessgym.R;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View submitView;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.oldpassword, "field 'mOldPassword'", BygEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.newpassword, "field 'mNewPassword'", BygEditText.class);
    target.mNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.newpasswordconfirm, "field 'mNewPasswordConfirm'", BygEditText.class);
    View view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    // The submit view is kept in a field so that unbind can remove its listener.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mNewPasswordConfirm = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
