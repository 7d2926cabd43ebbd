/*
 * Keeps one instance per process. getInstance creates it on the first call, records the current
 * state and registers a receiver for connectivity broadcasts. Each broadcast re-checks the
 * network. Only when the state differs from the last one seen is the new state stored and every
 * listener called with connected or disconnected.
 */
package com.telderix.cobranded.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the device's connectivity for the whole app and tells its listeners when the network
 * comes or goes.
 */
public final class ConnectivityMonitor {

    public interface Listener {
        void onNetworkConnected();

        void onNetworkDisconnected();
    }

    private static ConnectivityMonitor instance;

    private final Context context;
    /**
     * A copy-on-write list lets listeners be added while a notification is walking the list.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Last state seen; broadcasts that don't change it reach no listener.
     */
    private boolean connected;

    private ConnectivityMonitor(Context context) {
        // The application context is kept where there is one, so the long-lived instance does not
        // hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.connected = NetworkUtils.isNetworkAvailable(this.context);
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onConnectivityChanged();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Synchronized so that concurrent first calls create a single instance and register a single
     * receiver; the context of later calls is ignored.
     */
    public static synchronized ConnectivityMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectivityMonitor(context);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        // Adding the same listener twice has no effect, so each listener is called once per
        // change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void onConnectivityChanged() {
        boolean nowConnected = NetworkUtils.isNetworkAvailable(context);
        if (nowConnected == connected) {
            return;
        }
        connected = nowConnected;
        for (Listener listener : listeners) {
            if (nowConnected) {
                listener.onNetworkConnected();
            } else {
                listener.onNetworkDisconnected();
            }
        }
    }
}
