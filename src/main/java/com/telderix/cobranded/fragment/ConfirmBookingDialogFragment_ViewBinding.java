/*
 * Binds a ConfirmBookingDialogFragment to its layout. The constructor fills three text-view fields
 * and routes confirm-button clicks to confirmBookingClicked, and unbind releases them again.
 */
package com.telderix.cobranded.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class ConfirmBookingDialogFragment_ViewBinding implements Unbinder {
  private ConfirmBookingDialogFragment target;

  private View confirmBookingBtView;

  public ConfirmBookingDialogFragment_ViewBinding(final ConfirmBookingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mBookingNameTv = Utils.findRequiredViewAsType(source, R.id.booking_name_tv, "field 'mBookingNameTv'", TextView.class);
    target.mBookingTimeTv = Utils.findRequiredViewAsType(source, R.id.booking_time_tv, "field 'mBookingTimeTv'", TextView.class);
    target.mSeatsLeftTv = Utils.findRequiredViewAsType(source, R.id.seats_left_tv, "field 'mSeatsLeftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_booking_bt, "method 'confirmBookingClicked'");
    confirmBookingBtView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmBookingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmBookingDialogFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookingNameTv = null;
    target.mBookingTimeTv = null;
    target.mSeatsLeftTv = null;

    // Removing the listener drops the button's hold on the anonymous listener, which references
    // the fragment.
    confirmBookingBtView.setOnClickListener(null);
    confirmBookingBtView = null;
  }
}
