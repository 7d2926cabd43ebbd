/*
 * Holds the application and builds the app-wide objects the factories ask for: default shared
 * preferences, the API repository and the user cache. The user cache is built once in the
 * constructor. The preferences and the repository are fetched again on each call.
 */
package com.telderix.cobranded.di;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.cache.UserCache;
import com.telderix.cobranded.network.BygApiRepository;
import com.telderix.cobranded.network.BygApiServiceProvider;

public class AppModule {

    private BygApplication application;
    private UserCache userCache;


    public AppModule(BygApplication application) {
        this.application = application;
        // A single UserCache is created here, so provideDataManager returns the same instance on
        // every call.
        this.userCache = new UserCache(application);

    }

    SharedPreferences provideSharedPreferences() {
        // The default preferences file of the application, and not of an activity.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    BygApplication provideApplication() {
        return application;
    }

    BygApiRepository provideApiService() {
        // Delegates to BygApiServiceProvider on every call. Reuse of one instance comes from the
        // component's DoubleCheck wrapper.
        return BygApiServiceProvider.getApiService(application);
    }

    UserCache provideDataManager() {
        return userCache;
    }



}
