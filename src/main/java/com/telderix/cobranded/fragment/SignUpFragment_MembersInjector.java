/*
 * Dagger members injector that fills three fields of a SignUpFragment: shared preferences, the API
 * repository and the user cache. The providers are stored when the injector is built, and each
 * get() is called only when injectMembers runs, so every injection takes whatever the providers
 * supply at that moment.
 */
package com.telderix.cobranded.fragment;

import android.content.SharedPreferences;

import com.telderix.cobranded.cache.UserCache;
import com.telderix.cobranded.network.BygApiRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignUpFragment_MembersInjector
    implements MembersInjector<SignUpFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<BygApiRepository> networkProvider;

  private final Provider<UserCache> userManagerProvider;

  public SignUpFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<BygApiRepository> networkProvider,
      Provider<UserCache> userManagerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later inside injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<BygApiRepository> networkProvider,
      Provider<UserCache> userManagerProvider) {
    return new SignUpFragment_MembersInjector(
        preferencesProvider, networkProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment needs these SignUpFragment fields to be non-private and visible from
    // this package.
    instance.preferences = preferencesProvider.get();
    instance.networkService = networkProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
