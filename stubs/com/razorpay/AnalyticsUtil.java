// Stand-in for Razorpay's AnalyticsUtil: tracked events and messages go to the log, nowhere else.
package com.razorpay;

import android.util.Log;

import java.util.HashMap;

final class AnalyticsUtil {

    private static final String TAG = "Checkout";

    private AnalyticsUtil() {
    }

    static void trackEvent(AnalyticsEvent event, HashMap properties) {
        Log.d(TAG, event + " " + properties);
    }

    static void trackMessage(String level, String message) {
        Log.d(TAG, level + ": " + message);
    }
}
