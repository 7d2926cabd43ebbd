/*
 * Lifecycle callback that writes one debug log line per activity event. Each line names the
 * activity's local class name and its identity hash code, so separate instances of the same screen
 * can be told apart. BygApplication registers it in onCreate, so it receives the callbacks of
 * every activity in the process.
 */
package com.telderix.cobranded.events;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.utils.Logger;

public class ActivityLogger implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "c";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each line is the event label, the local class name, a space, then the identity hash;
        // every callback below follows this pattern with its own label.
        Logger.debug(TAG, "Activity created:" + activity.getLocalClassName() + " " + System.identityHashCode(activity));

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        Logger.debug(TAG, "Activity destroyed:" + activity.getLocalClassName() + " " + System.identityHashCode(activity));

    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        Logger.debug(TAG, "Activity paused:" + activity.getLocalClassName()+ " " + System.identityHashCode(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.debug(TAG, "Activity resumed:" + activity.getLocalClassName()+ " " + System.identityHashCode(activity));
        try {
            // A failing cast is caught and its stack trace printed, so the resume continues.
            BygApplication application = ((BygApplication) activity.getApplicationContext());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        Logger.debug(TAG, "Activity onActivitySaveInstanceState:" + activity.getLocalClassName()+ " " + System.identityHashCode(activity));

    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        Logger.debug(TAG, "Activity started:" + activity.getLocalClassName()+ " " + System.identityHashCode(activity));
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        Logger.debug(TAG, "Activity stopped:" + activity.getLocalClassName()+ " " + System.identityHashCode(activity));

    }
}
