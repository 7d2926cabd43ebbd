package com.telderix.cobranded.prefs;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesInjector
        implements MembersInjector<PreferencesHolder> {
    private final Provider<SharedPreferences> provider;

    public PreferencesInjector(Provider<SharedPreferences> p) {
        assert p != null;
        provider = p;
    }

    public static MembersInjector<PreferencesHolder> createInjector(Provider<SharedPreferences> p) {
        return new PreferencesInjector(p);
    }

    @Override
    public void injectMembers(PreferencesHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = provider.get();
    }
}
