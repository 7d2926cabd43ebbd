/*
 * Lets the user change a cart item's start date. The item arrives as a Parcelable in the
 * arguments, and the picker opens on its current start date with today as the earliest day
 * allowed. The chosen day is written back into the same item, which is then published under
 * edit_cart_item_date_event.
 */
package com.telderix.cobranded.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.telderix.cobranded.model.cart.CartItem;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class EditCartItemDateFragment extends BusDialogFragment
    implements DatePickerDialog.OnDateSetListener {

  private CartItem cartItem;

  public static EditCartItemDateFragment newInstance(CartItem cartItem) {
    EditCartItemDateFragment fragment = new EditCartItemDateFragment();
    Bundle b = new Bundle();
    b.putParcelable("edit_cart_item", cartItem);
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cartItem = getArguments().getParcelable("edit_cart_item");
    // Keeps the start date from before the edit in moldStartDate, so the published item carries
    // both the old and the new value.
    cartItem.moldStartDate = cartItem.mStartDate;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Use the item's start date as the default date in the picker
    Date date = DateUtils.toDate(cartItem.mStartDate);
    final Calendar c = Calendar.getInstance();
    // mStartDate is converted through DateUtils.toDate so the picker opens on the item's current
    // day.
    c.setTime(date);
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);

    // Create a new instance of DatePickerDialog and return it
    DatePickerDialog dialog =
        new DatePickerDialog(getActivity(), R.style.DatePickerDialogStyle, this, year, month, day);
    // The limit is the current moment, so earlier days are disabled in the picker.
    dialog.getDatePicker().setMinDate(new Date().getTime());
    return dialog;
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int day) {
    // The dialog is dismissed before the item is changed and published.
    dismiss();

    // The calendar starts at now and only year, month and day are replaced, so the time of day
    // stays at the current clock time; picking 10 June at 14:32 stores 10 June 14:32 in
    // milliseconds.
    final Calendar c = Calendar.getInstance();
    c.set(Calendar.YEAR, year);
    c.set(Calendar.MONTH, month);
    c.set(Calendar.DAY_OF_MONTH, day);

    cartItem.mStartDate = c.getTimeInMillis();

    // Publishes the same CartItem instance read in onCreate, with its updated mStartDate.
    bus.publish("edit_cart_item_date_event", cartItem);
  }
}
