/*
 * Answers whether the device has a connected network by asking the ConnectivityManager for its
 * active network.
 */
package com.telderix.cobranded.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the device has an active, connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            // With no connectivity service to ask, the network counts as unavailable.
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
