/*
 * Dagger members injector that fills a PreferencesHolder's preferences field from a provider.
 */
package com.telderix.cobranded.prefs;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesInjector
        implements MembersInjector<PreferencesHolder> {
    private final Provider<SharedPreferences> preferencesProvider;

    public PreferencesInjector(Provider<SharedPreferences> preferencesProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider is accepted
        // here and fails later in injectMembers.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<PreferencesHolder> createInjector(Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(PreferencesHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on every injection, so each holder gets whatever instance the provider
        // returns at that moment.
        instance.preferences = preferencesProvider.get();
    }
}
