/*
 * Two static formatting methods that hand straight to DateUtils: formatDate takes the caller's
 * pattern, and formatTime uses the "hh:mm aa" time format.
 */
package com.telderix.cobranded.utils;

public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    public static String formatDate(String pattern, long millis) {
        return DateUtils.formatDate(pattern, millis);
    }

    public static String formatTime(long millis) {
        return DateUtils.formatTime(millis);
    }
}
