/*
 * Dagger members injector for BaseActivity and its subclasses. It holds one provider for each of
 * the preferences, the API repository and the user cache. On injectMembers it takes one value from
 * each and writes it into the matching public @Inject field. create is a static factory that only
 * calls the constructor.
 */
package com.telderix.cobranded.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityInjector<T extends BaseActivity> implements MembersInjector<T> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<com.telderix.cobranded.network.BygApiRepository> apiServiceProvider;
  private final Provider<com.telderix.cobranded.cache.UserCache> userManagerProvider;

  public BaseActivityInjector(Provider<SharedPreferences> preferencesProvider, Provider<com.telderix.cobranded.network.BygApiRepository> apiServiceProvider, Provider<com.telderix.cobranded.cache.UserCache> userManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails at the first get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static <T extends BaseActivity> MembersInjector<T> create(Provider<SharedPreferences> preferencesProvider, Provider<com.telderix.cobranded.network.BygApiRepository> apiServiceProvider, Provider<com.telderix.cobranded.cache.UserCache> userManagerProvider) {
      return new BaseActivityInjector<>(preferencesProvider, apiServiceProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(T instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() hands back a new object or a shared one depends on how the provider is
    // scoped.
    instance.preferences = preferencesProvider.get();
    instance.networkService = apiServiceProvider.get();
    instance.userManager = userManagerProvider.get();
  }

}
