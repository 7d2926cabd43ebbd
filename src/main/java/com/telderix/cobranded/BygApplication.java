/*
 * Application entry point. In onCreate it registers two activity lifecycle callbacks and
 * subscribes itself to connectivity changes. It then builds the Dagger component, which injects
 * prefs, starts Crashlytics and the logger, and finally starts OneSignal push notifications.
 * getToken and getCentreId read prefs, so they only work after onCreate has run initSetup.
 */
package com.telderix.cobranded;

import android.content.SharedPreferences;

import com.telderix.cobranded.di.AppComponent;
import com.telderix.cobranded.di.AppModule;
import com.telderix.cobranded.di.DaggerAppComponent;
import com.telderix.cobranded.events.ActivityLifecycleHandler;
import com.telderix.cobranded.events.ActivityLogger;
import com.telderix.cobranded.utils.ConnectivityMonitor;
import com.telderix.cobranded.utils.Logger;
import com.telderix.cobranded.utils.MemoryLog;
import com.onesignal.OneSignal;
import com.telderix.cobranded.ragefitnessgym.R;

public class BygApplication extends android.support.multidex.MultiDexApplication implements ConnectivityMonitor.Listener{

    private static final String TAG = BygApplication.class.getSimpleName();
    private AppComponent appComponent;
    SharedPreferences prefs;

    private void setupNotifications()
    {
        // Notifications that arrive while the app is in the foreground are shown as ordinary
        // notifications. The subscription is dropped when the user disables notifications, and the
        // location prompt is shown automatically.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .autoPromptLocation(true)
                .init();
    }

    private void initSetup() {
        // Dagger runs first, so prefs is set before anything else in start-up runs.
        setupDagger();
        setupFabric();

        Logger.init(getString(R.string.app_name), true, !"northwind".equals("playStore"));
    }

    private void setupFabric() {
        // A Fabric start-up failure is logged and swallowed, so the app still launches.
        try {
            io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        } catch (Exception e) {
            Logger.error(TAG, "Set up Fabric failed", e);
        }
    }

    private void setupDagger() {
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }



    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    public String getToken() {
        // Returns an empty string, not null, when no token has been stored; getCentreId behaves
        // the same way for the centre id.
        return prefs.getString("token", "");
    }

    public String getCentreId() {
        return prefs.getString("centre_id", "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLogger());
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
        ConnectivityMonitor.getInstance(this).addListener(this);

        initSetup();
        setupNotifications();
    }
    @Override public void onLowMemory() {
        super.onLowMemory();
        // Memory usage is logged next to the warning, so the log shows the state at the moment the
        // low-memory signal arrived.
        MemoryLog.logMemoryUsage(TAG);
        Logger.debug(TAG, "CAUTION : LOW MEMORY");
    }

    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
