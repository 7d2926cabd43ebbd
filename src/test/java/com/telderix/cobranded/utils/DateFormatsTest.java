package com.telderix.cobranded.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/** Dates, times and names as the screens show them. */
public class DateFormatsTest {

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void classTimesShowTwelveHourClockWithAmPm() {
        long evening = at(2019, Calendar.MARCH, 5, 19, 5);
        assertEquals("07:05 PM", DateUtils.formatTimeFromMillis(evening));
        assertEquals("07:05 PM", DateUtils.formatTime(evening));
        assertEquals("07:05 PM", DateUtils.getTimeString(evening));
        assertEquals("07:05 PM", DateTimeUtils.formatTime(evening));
        assertEquals("09:30 AM", DateUtils.formatTimeFromMillis(at(2019, Calendar.MARCH, 5, 9, 30)));
    }

    @Test
    public void datesFollowThePatternTheScreenPasses() {
        long day = at(2019, Calendar.MARCH, 5, 19, 5);
        assertEquals("05 Mar, 2019", DateUtils.formatDate("dd MMM, yyyy", day));
        assertEquals("05/03/2019", DateUtils.format("dd/MM/yyyy", day));
        assertEquals("05/03/2019", CommonUtils.formatDate("dd/MM/yyyy", day));
        assertEquals("05/03/2019", DateTimeUtils.formatDate("dd/MM/yyyy", day));
        assertEquals("Mar, 2019", DateUtils.format("MMM, yyyy", new Date(day)));
    }

    @Test
    public void listDatesShowDayMonthAndYear() {
        long day = at(2019, Calendar.MARCH, 5, 19, 5);
        assertEquals("05 Mar 2019", DateUtils.formatDayMonthYearFromMillis(day));
        assertEquals("05 Mar 2019", DateUtils.getDateString(day));
    }

    @Test
    public void aDaysClassesAreAskedForFromMidnightToElevenPm() {
        Date day = new Date(at(2019, Calendar.MARCH, 5, 19, 5) + 42_123);
        long midnight = at(2019, Calendar.MARCH, 5, 0, 0);
        long elevenPm = at(2019, Calendar.MARCH, 5, 23, 0);
        assertEquals(midnight, DateUtils.getDateWithTime(day, 0, 0, 0).getTime());
        assertEquals(midnight, DateUtils.setTime(day, 0, 0, 0).getTime());
        assertEquals(midnight, DateUtils.getStartOfDay(day, 0, 0, 0).getTime());
        assertEquals(elevenPm, DateUtils.withTime(day, 23, 0, 0).getTime());
    }

    @Test
    public void todaysCentreTimingIsLookedUpByTodaysName() {
        // the centre dialog asks getDayName(DAY_OF_WEEK + 1) for today's timing row
        Calendar today = Calendar.getInstance();
        String todaysName = today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
        assertEquals(todaysName, DateUtils.getDayName(today.get(Calendar.DAY_OF_WEEK) + 1));
        assertEquals("Sunday", DateUtils.getDayName(Calendar.SUNDAY + 1));
        assertEquals("Saturday", DateUtils.getDayName(Calendar.SATURDAY + 1));
    }

    @Test
    public void trainerGenderZeroIsFemaleAndOtherwiseMale() {
        assertEquals("Female", DateUtils.getGenderName(0));
        assertEquals("Male", DateUtils.getGenderName(1));
        assertEquals("Female", DateUtils.getGenderString(0));
        assertEquals("Male", DateUtils.getGenderString(1));
    }
}
