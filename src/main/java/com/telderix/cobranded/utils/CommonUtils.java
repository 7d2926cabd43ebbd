package com.telderix.cobranded.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** A guest turning to sign-up: drops the whole user state, guest_user too; keeps the device registration. */
    public static void clearPreferences(SharedPreferences preferences) {
        DateUtils.clearUserPreferences(preferences);
    }

    public static String formatDate(String pattern, long millis) {
        return DateUtils.formatDate(pattern, millis);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
