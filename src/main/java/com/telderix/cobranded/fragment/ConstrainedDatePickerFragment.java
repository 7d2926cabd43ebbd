/*
 * Shows a date picker that opens on today, with an optional earliest date, and publishes the
 * chosen day on the event bus under an event name given by the caller. newInstance stores the name
 * in the arguments and onCreate reads it back. setMinDate must be called before the dialog is
 * built for its limit to apply. onDateSet packs year, zero-based month and day into a
 * DatePickerSelectedDate.
 */
package com.telderix.cobranded.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.telderix.cobranded.model.base.DatePickerSelectedDate;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.Calendar;
import java.util.Date;

public class ConstrainedDatePickerFragment extends BusDialogFragment implements DatePickerDialog.OnDateSetListener {

    private String eventName;
    /**
     * minDate is read only when this flag is true, so a null date is acceptable while it is false.
     */
    private boolean hasMinDate;
    private boolean hasMaxDate;
    private Date minDate;
    private Date maxDate;

    public static ConstrainedDatePickerFragment newInstance(String eventName) {
        ConstrainedDatePickerFragment fragment = new ConstrainedDatePickerFragment();
        Bundle b = new Bundle();
        b.putString("event_name", eventName);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Kept only in fields, not in the arguments Bundle.
     */
    public void setMinDate(boolean hasMinDate, Date minCalendarDate) {
        this.hasMinDate = hasMinDate;
        minDate = minCalendarDate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventName = getArguments().getString("event_name");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (March is 2), which is the form DatePickerDialog expects.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogStyle, this, year, month, day);
        if (hasMinDate) {
            // The picker takes the limit as epoch milliseconds.
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }

        if (hasMaxDate) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        DatePickerSelectedDate selectedDate = new DatePickerSelectedDate();
        selectedDate.mYear = year;
        selectedDate.mMonth = month;
        selectedDate.mDay = day;
        // Relies on bus having been set by initBus; the month in the payload stays zero-based.
        bus.publish(eventName, selectedDate);
    }
}
