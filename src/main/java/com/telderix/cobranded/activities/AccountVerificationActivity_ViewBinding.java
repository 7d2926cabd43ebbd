/*
 * Attaches AccountVerificationActivity's fields to views in its layout and routes taps on the male
 * row, female row and proceed button to the activity's single onClick, which tells them apart by
 * view id. Each clickable view is also kept in this binding's own field, because unbind nulls the
 * activity's fields before it removes the listeners. unbind may run once; a repeat call throws
 * because the target reference is cleared at its start.
 */
package com.telderix.cobranded.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AccountVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountVerificationActivity target;

  private View maleLayoutView;

  private View femaleLayoutView;

  private View proceedView;

  public AccountVerificationActivity_ViewBinding(final AccountVerificationActivity target, View view) {
    super(target, view);
    this.target = target;

    target.mPhoneNumber = Utils.findRequiredViewAsType(view, R.id.phonenumber, "field 'mPhoneNumber'", BygEditText.class);
    target.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", BygEditText.class);
    // The email field's id is taken from the Google Play services R class rather than the app's
    // own.
    target.mEmail = Utils.findRequiredViewAsType(view, com.google.android.gms.R.id.email, "field 'mEmail'", BygEditText.class);
    // The description names both the field and the click method so a missing-view error reports
    // both uses.
    View maleLayout = Utils.findRequiredView(view, R.id.male_layout, "field 'mMaleLayout' and method 'onClick'");
    target.mMaleLayout = Utils.castView(maleLayout, R.id.male_layout, "field 'mMaleLayout'", LinearLayout.class);
    maleLayoutView = maleLayout;
    maleLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View femaleLayout = Utils.findRequiredView(view, R.id.female_layout, "field 'mFemaleLayout' and method 'onClick'");
    target.mFemaleLayout = Utils.castView(femaleLayout, R.id.female_layout, "field 'mFemaleLayout'", LinearLayout.class);
    femaleLayoutView = femaleLayout;
    femaleLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mGenderError = Utils.findRequiredViewAsType(view, R.id.gender_error, "field 'mGenderError'", BygTextView.class);
    // The proceed button is bound only for its click, so no activity field holds it and
    // proceedView is the sole reference used to detach it.
    View proceedButton = Utils.findRequiredView(view, R.id.proceed_btn, "method 'onClick'");
    proceedView = proceedButton;
    proceedButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    AccountVerificationActivity accountVerificationActivity=this.target;
    if (accountVerificationActivity==null) throw new IllegalStateException("Bindings already cleared."); {
      this.target=null;
      accountVerificationActivity.mPhoneNumber=null;
      accountVerificationActivity.mName=null;
      accountVerificationActivity.mEmail=null;
      accountVerificationActivity.mMaleLayout=null;
      accountVerificationActivity.mFemaleLayout=null;
      accountVerificationActivity.mGenderError=null;
      // Listeners are cleared through the saved views since the activity fields were already set
      // to null above.
      this.maleLayoutView.setOnClickListener(null);
      this.maleLayoutView=null;
      this.femaleLayoutView.setOnClickListener(null);
      this.femaleLayoutView=null;
      this.proceedView.setOnClickListener(null);
      this.proceedView=null;
      // The base binding is cleared last, after everything this class set.
      super.unbind();
    }
  }
}
