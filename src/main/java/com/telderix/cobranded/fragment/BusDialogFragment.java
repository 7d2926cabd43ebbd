/*
 * Gives dialog fragments the EventBus of a host activity that implements EventBusOwner. initBus
 * runs on every onResume and may also be called earlier by subclasses; when the host is not an
 * owner, bus keeps its previous value and an error is logged.
 */
package com.telderix.cobranded.fragment;

import android.support.v4.app.DialogFragment;
import android.util.Log;

import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;

public class BusDialogFragment extends DialogFragment{

    private static final String TAG = "e";

    protected EventBus bus;

    /**
     * Reads the bus from the current host on every call, so a re-created activity supplies its own
     * bus.
     */
    protected void initBus(){
        if(getActivity() instanceof EventBusOwner){
            bus = ((EventBusOwner)getActivity()).getEventBus();
        }else{
            Log.e(TAG, "This fragment requires activity to implement Busable");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initBus();
    }
}
