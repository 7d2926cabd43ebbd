/*
 * Implements Dagger's MembersInjector for BasePresenter: it keeps one Provider per dependency and,
 * on injectMembers, fills the presenter's public fields from them. The API dependency is handled
 * differently, by running a separate injector against the request manager the presenter already
 * holds.
 */
package com.telderix.cobranded.base;

import android.content.SharedPreferences;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.cache.UserCache;
import com.telderix.cobranded.network.BygApiRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<BasePresenter> {
    private final Provider<BygApplication> applicationProvider;
    private final Provider<BygApiRepository> apiServiceProvider;
    private final Provider<UserCache> userManagerProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public PresenterMembersInjector(Provider<BygApplication> applicationProvider, Provider<BygApiRepository> apiServiceProvider, Provider<UserCache> userManagerProvider, Provider<SharedPreferences> preferencesProvider) {
        // These checks run only when Java assertions are enabled; otherwise null providers are
        // stored without error.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static factory returning the injector typed as the interface.
     */
    public static MembersInjector<BasePresenter> create(Provider<BygApplication> applicationProvider, Provider<BygApiRepository> apiServiceProvider, Provider<UserCache> userManagerProvider, Provider<SharedPreferences> preferencesProvider) {
        return new PresenterMembersInjector(applicationProvider, apiServiceProvider, userManagerProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(BasePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider.get is called on every injection; whether the same instance comes back depends
        // on the provider.
        instance.application = this.applicationProvider.get();
        // Injects into the existing apiService object rather than assigning a new one, so that
        // field must already be set before injectMembers runs.
        com.telderix.cobranded.network.BygApiServiceInjector.create(this.apiServiceProvider).injectMembers(instance.apiService);
        instance.userManager = this.userManagerProvider.get();
        instance.preferences = this.preferencesProvider.get();
    }
}
