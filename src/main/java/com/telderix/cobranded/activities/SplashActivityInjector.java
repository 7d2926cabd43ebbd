/*
 * Fills SplashActivity's preferences field from a provider given at construction; create is a
 * factory for the same injector.
 */
package com.telderix.cobranded.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SplashActivityInjector(Provider<SharedPreferences> preferencesProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SharedPreferences> preferencesProvider) {
      return new SplashActivityInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.preferences = preferencesProvider.get();
  }

}
