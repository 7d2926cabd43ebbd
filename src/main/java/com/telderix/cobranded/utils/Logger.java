/*
 * Wraps android.util.Log in static methods that share three static fields set by init. Every
 * method passes its tag through tag(). Info output checks the log flag, debug output checks the
 * debug flag, and the error methods check neither.
 */
package com.telderix.cobranded.utils;

import android.util.Log;

/**
 * The app's log. {@link #init} names the app (prefixed to every tag) and switches the general log
 * and the debug log on or off; errors are always logged.
 */
public final class Logger {

    /**
     * Empty means no prefix. Both flags start true, so messages are logged before init is ever
     * called.
     */
    private static String appName = "";
    private static boolean logEnabled = true;
    private static boolean debugEnabled = true;

    private Logger() {
    }

    public static void init(String name, boolean enableLog, boolean enableDebug) {
        // A null name is stored as empty, so tag() can call isEmpty without a null check.
        appName = name == null ? "" : name;
        logEnabled = enableLog;
        debugEnabled = enableDebug;
    }

    private static String tag(String tag) {
        // For example, app name "Gym" and tag "Net" give the tag "Gym/Net".
        return appName.isEmpty() ? tag : appName + "/" + tag;
    }

    public static void log(String tag, String message) {
        if (logEnabled) {
            Log.i(tag(tag), message);
        }
    }

    public static void log(String tag, String message, Throwable throwable) {
        if (logEnabled) {
            Log.i(tag(tag), message, throwable);
        }
    }

    public static void log(String tag, Throwable throwable) {
        if (logEnabled) {
            // getMessage() may be null; String.valueOf turns that into the text "null".
            Log.i(tag(tag), String.valueOf(throwable.getMessage()), throwable);
        }
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag(tag), message);
        }
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag(tag), message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag(tag), message, throwable);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }
}
