/*
 * Butter Knife binding for the account screen. The constructor looks up every required view in the
 * inflated layout and writes it into the fragment's fields. It also attaches debounced click
 * listeners that forward to the fragment's handler methods. Views that carry a listener are kept
 * in this object's own fields, so unbind can detach their listeners after the fragment's view
 * fields are nulled. Each binding object serves one bind/unbind cycle.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind. That null is how a repeated unbind is
   * detected.
   */
  private AccountFragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners. Three of them,
   * dob_layout, sign_up_bt and terms_condition_tv, have no field in the fragment at all.
   */
  private View userPicView;

  private View saveDetailsView;

  private View dobLayoutView;

  private View signUpView;

  private View termsConditionView;

  /**
   * target is final so the anonymous listeners can capture it. They call the fragment directly,
   * not through this binding's field.
   */
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    target.mTermsAndConditionsCheckBox = Utils.findRequiredViewAsType(source, R.id.terms_condition_check_box, "field 'mTermsAndConditionsCheckBox'", CheckBox.class);
    // One local is reused for every clickable view. Each one is copied into its own field right
    // after lookup.
    View view;
    // The lookup and the cast are separate steps because this view serves both as a typed field
    // and as a click source. The description text names both, for use in the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.user_pic_circular_iw, "field 'mUserImageView' and method 'onClick'");
    target.mUserImageView = Utils.castView(view, R.id.user_pic_circular_iw, "field 'mUserImageView'", ImageView.class);
    userPicView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the previous one has been
    // processed, so repeated quick taps do not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The user picture, sign_up_bt and terms_condition_tv all call the same onClick(View). The
        // fragment has to use the view's id to tell them apart.
        target.onClick(v);
      }
    });
    target.mUserPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'mUserPhoneNumberTv'", TextView.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    target.mUserEmailEt = Utils.findRequiredViewAsType(source, R.id.user_email_et, "field 'mUserEmailEt'", EditText.class);
    target.mUserBirthDateTv = Utils.findRequiredViewAsType(source, R.id.user_dateofbirth_tv, "field 'mUserBirthDateTv'", TextView.class);
    target.mUserBirthDateSelectIw = Utils.findRequiredViewAsType(source, R.id.date_change_iw, "field 'mUserBirthDateSelectIw'", ImageView.class);
    target.mMaleRadioBt = Utils.findRequiredViewAsType(source, R.id.radio_male, "field 'mMaleRadioBt'", RadioButton.class);
    target.mFemaleRadioBt = Utils.findRequiredViewAsType(source, R.id.radio_female, "field 'mFemaleRadioBt'", RadioButton.class);
    target.mVegRadioBt = Utils.findRequiredViewAsType(source, R.id.radio_veg, "field 'mVegRadioBt'", RadioButton.class);
    target.mNonVegRadioBt = Utils.findRequiredViewAsType(source, R.id.radio_non_veg, "field 'mNonVegRadioBt'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.save_details_bt, "field 'mSaveDetailsBt' and method 'onSaveDetailsButtonClicked'");
    target.mSaveDetailsBt = Utils.castView(view, R.id.save_details_bt, "field 'mSaveDetailsBt'", Button.class);
    saveDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The save button calls a method with no parameters, so the clicked view is not passed on.
        target.onSaveDetailsButtonClicked();
      }
    });
    target.mDescribeYourselfRv = Utils.findRequiredViewAsType(source, R.id.describe_yourself_rv, "field 'mDescribeYourselfRv'", RecyclerView.class);
    target.mSmokingHabitsRv = Utils.findRequiredViewAsType(source, R.id.smoking_habits_rv, "field 'mSmokingHabitsRv'", RecyclerView.class);
    target.mFitnessGoalsRv = Utils.findRequiredViewAsType(source, R.id.fitness_goals_rv, "field 'mFitnessGoalsRv'", RecyclerView.class);
    target.mPreferredWorkoutsRv = Utils.findRequiredViewAsType(source, R.id.preferred_workouts_rv, "field 'mPreferredWorkoutsRv'", RecyclerView.class);
    target.mPriorHealthConditionsRv = Utils.findRequiredViewAsType(source, R.id.prior_health_conditions_rv, "field 'mPriorHealthConditionsRv'", RecyclerView.class);
    target.mAlcoholComsumptionRv = Utils.findRequiredViewAsType(source, R.id.alcohol_comsumption_rv, "field 'mAlcoholComsumptionRv'", RecyclerView.class);
    target.mAccountMainScrollView = Utils.findRequiredViewAsType(source, R.id.accout_root_scroll_view, "field 'mAccountMainScrollView'", ScrollView.class);
    target.mAccountAccessErrorLl = Utils.findRequiredViewAsType(source, R.id.account_access_error_rl, "field 'mAccountAccessErrorLl'", LinearLayout.class);
    target.mUserImageProgressBar = Utils.findRequiredViewAsType(source, R.id.user_image_progressbar, "field 'mUserImageProgressBar'", ProgressBar.class);
    // dob_layout is bound only for its click, which opens the date-of-birth selection. The
    // fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.dob_layout, "method 'onDateOfBirthSelectClick'");
    dobLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateOfBirthSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_bt, "method 'onClick'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_condition_tv, "method 'onClick'");
    termsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be garbage-collected
    // while the fragment instance itself lives on.
    target.mTermsAndConditionsCheckBox = null;
    target.mUserImageView = null;
    target.mUserPhoneNumberTv = null;
    target.mUserNameEt = null;
    target.mUserEmailEt = null;
    target.mUserBirthDateTv = null;
    target.mUserBirthDateSelectIw = null;
    target.mMaleRadioBt = null;
    target.mFemaleRadioBt = null;
    target.mVegRadioBt = null;
    target.mNonVegRadioBt = null;
    target.mSaveDetailsBt = null;
    target.mDescribeYourselfRv = null;
    target.mSmokingHabitsRv = null;
    target.mFitnessGoalsRv = null;
    target.mPreferredWorkoutsRv = null;
    target.mPriorHealthConditionsRv = null;
    target.mAlcoholComsumptionRv = null;
    target.mAccountMainScrollView = null;
    target.mAccountAccessErrorLl = null;
    target.mUserImageProgressBar = null;

    // Removing the listeners drops the references each view holds back to the fragment through the
    // captured target.
    userPicView.setOnClickListener(null);
    userPicView = null;
    saveDetailsView.setOnClickListener(null);
    saveDetailsView = null;
    dobLayoutView.setOnClickListener(null);
    dobLayoutView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    termsConditionView.setOnClickListener(null);
    termsConditionView = null;
  }
}
