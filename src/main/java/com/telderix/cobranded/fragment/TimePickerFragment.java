/*
 * Shows a 12-hour time picker that opens at the current time and publishes the chosen hour and
 * minute as a SelectedTime on the event bus, under the event name passed to newInstance and read
 * back in onCreate.
 */
package com.telderix.cobranded.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import com.telderix.cobranded.model.timepicker.SelectedTime;

import java.util.Calendar;

public class TimePickerFragment extends BusDialogFragment implements TimePickerDialog.OnTimeSetListener{

    private String eventName;

    public static TimePickerFragment newInstance(String eventName) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle b = new Bundle();
        b.putString("event_name", eventName);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventName = getArguments().getString("event_name");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY gives 0–23, the range the dialog constructor expects.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute, false);
    }

    /**
     * hourOfDay arrives as 0–23 even though the dialog displays a 12-hour clock, so 2 PM is
     * published as 14.
     */
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        SelectedTime selectedTime = new SelectedTime(hourOfDay, minute);
        // Relies on bus having been set by initBus from a host that implements EventBusOwner.
        bus.publish(eventName, selectedTime);
    }

}
