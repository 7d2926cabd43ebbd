/*
 * Plain Serializable holder for one calendar day: a Date, a day number and a monthChanged flag;
 * nothing here ties day to date, so callers must keep them consistent.
 */
package com.telderix.cobranded.model.upcomingclasses;

import java.io.Serializable;
import java.util.Date;

public class DayModel implements Serializable {
    private Date date;
    private int day;
    private boolean monthChanged;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isMonthChanged() {
        return monthChanged;
    }

    public void setMonthChanged(boolean monthChanged) {
        this.monthChanged = monthChanged;
    }
}
