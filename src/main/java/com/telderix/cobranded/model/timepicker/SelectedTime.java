package com.telderix.cobranded.model.timepicker;

/**
 * This class is a model class for time picker
 */
public class SelectedTime {

    public int mHour;
    public int mMinute;

    public SelectedTime(int hour, int minute) {
        this.mHour = hour;
        this.mMinute = minute;
    }

}
