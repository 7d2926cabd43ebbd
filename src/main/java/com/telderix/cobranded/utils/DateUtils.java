package com.telderix.cobranded.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.util.Patterns;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates and times as the screens show them, day and gender names, the checks the screens run
 * before a request (network, location, e-mail, guest) and the clearing of the stored session.
 */
public final class DateUtils {

    /** Time of day as the lists show it, e.g. "07:30 PM". */
    private static final String TIME_FORMAT = "hh:mm aa";
    /** Day, month and year as the lists show it, e.g. "05 Mar 2019". */
    private static final String DAY_MONTH_YEAR_FORMAT = "dd MMM yyyy";
    /** The date sent with a check-in. */
    private static final String TODAY_FORMAT = "yyyy-MM-dd";

    /** Kept by every clearing: the device registration, so a cleared app signs in again instead of onboarding. */
    private static final Set<String> DEVICE_KEYS = new HashSet<>(Arrays.asList("registration_id", "virgin_launch"));
    /** Kept on logout as well: the logout screen reads guest_user after clearing to pick sign-up or sign-in. */
    private static final Set<String> LOGOUT_KEYS = new HashSet<>(Arrays.asList("registration_id", "virgin_launch", "guest_user"));

    private static final Pattern VIDEO_ID_PATTERN =
            Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{11})");

    private DateUtils() {
    }

    // ---- formats ----

    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String format(String pattern, long millis) {
        return format(pattern, new Date(millis));
    }

    public static String formatDate(String pattern, long millis) {
        return format(pattern, millis);
    }

    public static String formatTime(long millis) {
        return format(TIME_FORMAT, millis);
    }

    public static String formatTimeFromMillis(long millis) {
        return format(TIME_FORMAT, millis);
    }

    public static String getTimeString(long millis) {
        return format(TIME_FORMAT, millis);
    }

    public static String formatDayMonthYearFromMillis(long millis) {
        return format(DAY_MONTH_YEAR_FORMAT, millis);
    }

    public static String getDateString(long millis) {
        return format(DAY_MONTH_YEAR_FORMAT, millis);
    }

    public static String getTodayDate() {
        return format(TODAY_FORMAT, new Date());
    }

    // ---- dates ----

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /** Today, the given number of days ahead (time of day unchanged). */
    public static Date addDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Now, the given number of months back. */
    public static Date getDateBeforeMonths(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -months);
        return calendar.getTime();
    }

    /** The same day as date, at hour:minute:second.000. */
    public static Date setTime(Date date, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getDateWithTime(Date date, int hour, int minute, int second) {
        return setTime(date, hour, minute, second);
    }

    public static Date getStartOfDay(Date date, int hour, int minute, int second) {
        return setTime(date, hour, minute, second);
    }

    public static Date withTime(Date date, int hour, int minute, int second) {
        return setTime(date, hour, minute, second);
    }

    // ---- names ----

    /**
     * English day name. The numbering is the one the centre timings use, Calendar.DAY_OF_WEEK + 1
     * (2 = Sunday ... 8 = Saturday), counted round the week.
     */
    public static String getDayName(int day) {
        int calendarDay = Calendar.SUNDAY + (((day - 2) % 7) + 7) % 7;
        return new DateFormatSymbols(Locale.ENGLISH).getWeekdays()[calendarDay];
    }

    /** 0 is female, any other value male (as the trainer pictures choose). */
    public static String getGenderName(int gender) {
        return gender == 0 ? "Female" : "Male";
    }

    public static String getGenderString(int gender) {
        return getGenderName(gender);
    }

    /** The locality of the chosen centre, as saved when the centre was selected. */
    public static String getLocationName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("centre_locality", "");
    }

    /** The YouTube video id in a watch, short-link or embed URL; the text itself when it is no URL. */
    public static String getVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = VIDEO_ID_PATTERN.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return url.trim();
    }

    // ---- colours and bitmaps ----

    /** Black on light colours, white on dark ones. */
    public static int getContrastColor(int color) {
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        double luminance = (0.299 * red + 0.587 * green + 0.114 * blue) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /** The largest power of two that keeps the decoded bitmap at least reqWidth x reqHeight. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // ---- checks ----

    public static boolean isValidEmail(String email) {
        return email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** True when there is no member session: a guest, or nobody signed in. Such users must sign in first. */
    public static boolean isLoggedOut(SharedPreferences preferences) {
        return preferences.getBoolean("guest_user", false) || !preferences.getBoolean("logged_in", false);
    }

    // ---- clearing ----

    /**
     * Logout: drops the session, the centre choice and every other stored value, keeping the device
     * registration and guest_user (the logout screen reads guest_user afterwards to open sign-up
     * for a guest and sign-in for a member).
     */
    public static void clearPreferences(SharedPreferences preferences) {
        clearAllBut(preferences, LOGOUT_KEYS);
    }

    /** A guest turning to sign-up: drops the whole user state, guest_user too; keeps the device registration. */
    public static void clearUserPreferences(SharedPreferences preferences) {
        clearAllBut(preferences, DEVICE_KEYS);
    }

    /** Sign-in required: drops the whole user state, guest_user too; keeps the device registration. */
    public static void clearUserData(SharedPreferences preferences) {
        clearAllBut(preferences, DEVICE_KEYS);
    }

    static void clearAllBut(SharedPreferences preferences, Set<String> keep) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (!keep.contains(key)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
