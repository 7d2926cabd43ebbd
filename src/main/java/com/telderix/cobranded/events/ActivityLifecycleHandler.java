/*
 * Counts the activities that are between onActivityStarted and onActivityStopped. The step from 0
 * to 1 is logged as the app entering the foreground, and the step back to 0 as leaving it; the
 * other callbacks do nothing.
 */
package com.telderix.cobranded.events;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telderix.cobranded.utils.Logger;

/**
 * Follows the started activities to tell when the app as a whole comes to the foreground or goes
 * to the background, and logs it.
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifecycleHandler";

    /**
     * Number of started but not yet stopped activities; it never goes below zero.
     */
    private int startedActivities;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Only the first started activity logs; starting a second screen over the first does not.
        if (startedActivities == 1) {
            Logger.debug(TAG, "App in foreground: " + activity.getLocalClassName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop with no matching start, such as for an activity started before this handler was
        // registered, can't push the count negative; it then logs background again.
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            Logger.debug(TAG, "App in background: " + activity.getLocalClassName());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
