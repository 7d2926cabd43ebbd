/*
 * Binds SelectCentreDialogFragment's four text views by id and routes the select button's clicks
 * to its onClick. unbind clears the fields and detaches the listener.
 */
package com.telderix.cobranded.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class SelectCentreDialogFragment_ViewBinding implements Unbinder {
  private SelectCentreDialogFragment target;

  private View selectButtonView;

  public SelectCentreDialogFragment_ViewBinding(final SelectCentreDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks the id or holds a different view
    // type.
    target.mGymNameText = Utils.findRequiredViewAsType(source, R.id.gymName, "field 'mGymNameText'", BygTextView.class);
    target.mGymAddressText = Utils.findRequiredViewAsType(source, R.id.gym_address, "field 'mGymAddressText'", BygTextView.class);
    target.mGymPhoneText = Utils.findRequiredViewAsType(source, R.id.gym_phone, "field 'mGymPhoneText'", BygTextView.class);
    target.mGymTimingText = Utils.findRequiredViewAsType(source, R.id.gym_timing, "field 'mGymTimingText'", BygTextView.class);
    view = Utils.findRequiredView(source, R.id.select_button, "method 'onClick'");
    // Stored so that unbind can remove the click listener later.
    selectButtonView = view;
    // Debouncing prevents a fast double tap from publishing the centre id twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCentreDialogFragment target = this.target;
    // A second unbind throws because target was set to null on the first.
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
