// Stand-in for Razorpay's BaseUtils, for the checkout closures.
package com.razorpay;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import java.util.concurrent.TimeUnit;

final class BaseUtils {

    private BaseUtils() {
    }

    /** Leaves every SSL error to the WebView's default handling (the load is cancelled). */
    static boolean handleSslError(SslErrorHandler handler, SslError error) {
        return false;
    }

    /** A measured duration (nanoseconds) in milliseconds. */
    static long processDuration(long duration) {
        return TimeUnit.NANOSECONDS.toMillis(duration);
    }
}
