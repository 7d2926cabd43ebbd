/*
 * A factory that returns the module's application on each get. If the module yields null, it fails
 * with a NullPointerException.
 */
package com.telderix.cobranded.di;

import com.telderix.cobranded.BygApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<BygApplication> {
  private final AppModule appModule;

  public ApplicationFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public BygApplication get() {
    return provideApplication();
  }

  public static Factory<BygApplication> create(AppModule appModule) {
    return new ApplicationFactory(appModule);
  }

  public BygApplication provideApplication() {
    // The message names the cause if AppModule was built with a null application.
    return Preconditions.checkNotNull(
        appModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
