/*
 * Butter Knife binding for the cancel-booking dialog. It binds no fields, only debounced click
 * listeners on the yes and no buttons, and both forward the clicked view to the dialog's onClick.
 * unbind clears the target and detaches both listeners, and may run only once.
 */
package com.telderix.cobranded.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class CancelBookingDialogFragment_ViewBinding implements Unbinder {
  private CancelBookingDialogFragment target;

  /**
   * Both button views are kept only so unbind can remove their listeners; the dialog holds no
   * references to them.
   */
  private View cancelBookingYesView;

  private View cancelBookingNoView;

  public CancelBookingDialogFragment_ViewBinding(final CancelBookingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is passed on so the dialog can check its id, because both buttons share the one
    // onClick method.
    view = Utils.findRequiredView(source, R.id.cancel_booking_yes_bt, "method 'onClick'");
    cancelBookingYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_booking_no_bt, "method 'onClick'");
    cancelBookingNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, this works on the field directly, since no fragment fields need
    // clearing afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops each button's reference to the captured dialog.
    cancelBookingYesView.setOnClickListener(null);
    cancelBookingYesView = null;
    cancelBookingNoView.setOnClickListener(null);
    cancelBookingNoView = null;
  }
}
