/*
 * Returns a BygApiRepository from BygApiImplementation.getInstance, passing the application
 * context instead of the caller's context.
 */
package com.telderix.cobranded.network;

import android.content.Context;

public class BygApiServiceProvider {
    private static final String TAG = "a";

    public static BygApiRepository getApiService(Context context) {
        return BygApiImplementation.getInstance(context.getApplicationContext());
    }

}
