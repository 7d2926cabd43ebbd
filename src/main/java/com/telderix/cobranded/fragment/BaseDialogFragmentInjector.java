/*
 * Assigns a BaseDialogFragment's preferences field from a Dagger Provider, asking the provider for
 * a value on each injectMembers call.
 */
package com.telderix.cobranded.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragmentInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BaseDialogFragmentInjector(Provider<SharedPreferences> preferencesProvider) {  
    // Asserts are checked only when enabled; otherwise a null provider fails later, at get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<SharedPreferences> preferencesProvider) {  
      return new BaseDialogFragmentInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {  
    // Rejects a null target before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

}
