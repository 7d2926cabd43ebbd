/*
 * Shows a date picker that opens on today and disallows earlier days. The event name and package
 * type come from the arguments written by newInstance. On selection the dialog is dismissed, and a
 * Date is published only for the add_to_cart_start_date event.
 */
package com.telderix.cobranded.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.telderix.cobranded.ragefitnessgym.R;

import java.util.Calendar;

public class EventDatePickerFragment extends BusDialogFragment implements DatePickerDialog.OnDateSetListener {

    private String eventName;
    private String packageType;

    public static EventDatePickerFragment newInstance(String eventName, String packageType) {
        EventDatePickerFragment fragment = new EventDatePickerFragment();
        Bundle b = new Bundle();
        b.putString("event_name", eventName);
        b.putString("package_type", packageType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read once in onCreate, from the keys written by newInstance.
        eventName = getArguments().getString("event_name");
        packageType = getArguments().getString("package_type");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogStyle, this, year, month, day);
        // Uses the same now-based calendar that set the default day, so today is the earliest
        // selectable day.
        dialog.getDatePicker().setMinDate(c.getTimeInMillis());

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        dismiss();
        // For any other event name the dialog just closes and nothing is published.
        if ("add_to_cart_start_date".equals(eventName)) {
            // The calendar starts at now, so the published Date has the chosen day and the current
            // time of day.
            final Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
            bus.publish(eventName, c.getTime());
        }
    }
}
