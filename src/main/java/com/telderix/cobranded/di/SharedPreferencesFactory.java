/*
 * A factory that asks AppModule for the default shared preferences on each get. The component
 * wraps it in DoubleCheck, so the module is asked at most once per component.
 */
package com.telderix.cobranded.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule appModule;

  public SharedPreferencesFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences();
  }

  public static Factory<SharedPreferences> create(AppModule appModule) {
    return new SharedPreferencesFactory(appModule);
  }

  public SharedPreferences provideSharedPreferences() {
    // The null check turns a missing preferences object into an immediate NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        appModule.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
