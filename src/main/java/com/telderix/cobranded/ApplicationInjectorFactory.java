package com.telderix.cobranded;

import android.content.SharedPreferences;

public final class ApplicationInjectorFactory implements b.a_2<BygApplication>
{
    private final javax.a.a_2<SharedPreferences> prefsProvider;

    public ApplicationInjectorFactory(javax.a.a_2<SharedPreferences> prefsProvider)
    {

        assert prefsProvider != null;

        this.prefsProvider = prefsProvider;
    }

    public static b.a_2<BygApplication> create(javax.a.a_2<SharedPreferences> prefsProvider)
    {

        return new ApplicationInjectorFactory(prefsProvider);

    }


    @Override public void a(BygApplication instance)
    {

        if (instance == null)
        {

            throw new NullPointerException("Cannot inject members into a null reference");

        }

        instance.prefs = prefsProvider.b();
    }
}
