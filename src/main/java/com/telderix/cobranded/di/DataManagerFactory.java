/*
 * A factory that returns the module's UserCache on each get. Since the module keeps one instance,
 * every call yields the same cache.
 */
package com.telderix.cobranded.di;

import com.telderix.cobranded.cache.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerFactory implements Factory<UserCache> {
  private final AppModule appModule;

  public DataManagerFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public UserCache get() {
    return provideDataManager();
  }

  public static Factory<UserCache> create(AppModule appModule) {
    return new DataManagerFactory(appModule);
  }

  public UserCache provideDataManager() {
    // Throws a NullPointerException with this message if the module's cache is null.
    return Preconditions.checkNotNull(
        appModule.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
