/*
 * Gives regular fragments the EventBus of a host activity that implements EventBusOwner. initBus
 * runs on every onResume and may be called earlier by subclasses; with any other host, bus keeps
 * its previous value and an error is logged.
 */
package com.telderix.cobranded.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;

public class BusFragment extends Fragment {

    private static final String TAG = "d";

    protected EventBus bus;

    /**
     * Reads the bus from the current host on every call, so a re-created activity supplies its own
     * bus.
     */
    protected void initBus() {
        if (getActivity() instanceof EventBusOwner) {
            bus = ((EventBusOwner) getActivity()).getEventBus();
        } else {
            Log.e(TAG, "This fragment requires activity to implement Busable");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initBus();
    }
}
