package com.telderix.cobranded.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class SelectCentreDialogFragment_ViewBinding implements Unbinder {
  private SelectCentreDialogFragment target;

  private View selectButtonView;

  public SelectCentreDialogFragment_ViewBinding(final SelectCentreDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mGymNameText = butterknife.a.b_2.a(source, R.id.gymName, "field 'mGymNameText'", BygTextView.class);
    target.mGymAddressText = butterknife.a.b_2.a(source, R.id.gym_address, "field 'mGymAddressText'", BygTextView.class);
    target.mGymPhoneText = butterknife.a.b_2.a(source, R.id.gym_phone, "field 'mGymPhoneText'", BygTextView.class);
    target.mGymTimingText = butterknife.a.b_2.a(source, R.id.gym_timing, "field 'mGymTimingText'", BygTextView.class);
    view = butterknife.a.b_2.a(source, R.id.select_button, "method 'onClick'");
    selectButtonView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCentreDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGymNameText = null;
    target.mGymAddressText = null;
    target.mGymPhoneText = null;
    target.mGymTimingText = null;

    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
  }
}
