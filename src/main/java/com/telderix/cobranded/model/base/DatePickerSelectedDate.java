/*
 * Plain holder for a day, month and year, all ints.
 */
package com.telderix.cobranded.model.base;

public class DatePickerSelectedDate {

    public int mDay;
    public int mMonth;
    public int mYear;
}
