/*
 * Dagger members injector for BygApplication. It holds a SharedPreferences provider, and each
 * injectMembers call puts a freshly fetched value from that provider into the application's
 * package-private prefs field. The static create method builds the injector.
 */
package com.telderix.cobranded;

import android.content.SharedPreferences;

public final class ApplicationInjectorFactory implements dagger.MembersInjector<BygApplication>
{
    private final javax.inject.Provider<SharedPreferences> prefsProvider;

    public ApplicationInjectorFactory(javax.inject.Provider<SharedPreferences> prefsProvider)
    {

        assert prefsProvider != null;

        this.prefsProvider = prefsProvider;
    }

    public static dagger.MembersInjector<BygApplication> create(javax.inject.Provider<SharedPreferences> prefsProvider)
    {

        return new ApplicationInjectorFactory(prefsProvider);

    }


    @Override public void injectMembers(BygApplication instance)
    {

        // A null target is rejected with a NullPointerException before the provider is touched.
        if (instance == null)
        {

            throw new NullPointerException("Cannot inject members into a null reference");

        }

        instance.prefs = prefsProvider.get();
    }
}
