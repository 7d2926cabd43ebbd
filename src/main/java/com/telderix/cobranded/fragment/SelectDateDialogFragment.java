/*
 * Shows a date picker that opens on today with no limits and, on selection, publishes according to
 * the event name read from the arguments. For the birth-date key it sends a yyyy-MM-dd string. For
 * add_to_cart_start_date it sends a Date with the current time of day. For any other name nothing
 * is published.
 */
package com.telderix.cobranded.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.Calendar;

public class SelectDateDialogFragment extends BusDialogFragment implements DatePickerDialog.OnDateSetListener {

    private String eventName;

    public static SelectDateDialogFragment newInstance(String eventName) {
        SelectDateDialogFragment fragment = new SelectDateDialogFragment();
        Bundle b = new Bundle();
        // The event name is stored under the key "select_date", unlike the "event_name" key used
        // by the other picker fragments.
        b.putString("select_date", eventName);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventName = getArguments().getString("select_date");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), R.style.DatePickerDialogStyle, this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        dismiss();
        // Example: year 1990, month 0, day 5 produces "1990-01-05".
        if(MainActivity.BIRTH_DATE_SELECT_KEY.equals(eventName)) {
            // month + 1 converts the picker's zero-based month to a calendar month number.
            String birthDate = year + "-" + padZero(month + 1) + "-" + padZero(day);
            bus.publish(eventName, birthDate);
        } else if("add_to_cart_start_date".equals(eventName)) {
            // Only year, month and day replace the now-based calendar, so the time of day is the
            // current one.
            final Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
            bus.publish(eventName, c.getTime());
        }
    }

    /**
     * Pads single-digit values to two characters, so 5 becomes "05" and 12 stays "12"; negative
     * input is not handled specially.
     */
    private String padZero(int number) {
        String numberString = "" + number;
        return numberString.length() == 1? "0" + number : numberString;
    }
}
