/*
 * A factory that supplies the API repository by calling AppModule.provideApiService on each get.
 * It does not cache the result. The component wraps it in DoubleCheck, which keeps one instance.
 */
package com.telderix.cobranded.di;

import com.telderix.cobranded.network.BygApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<BygApiRepository> {
  private final AppModule appModule;

  public ApiServiceFactory(AppModule appModule) {
    // The assert checks only when Java assertions are enabled. Otherwise a null module is accepted
    // here.
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public BygApiRepository get() {
    return provideApiService();
  }

  public static Factory<BygApiRepository> create(AppModule appModule) {
    return new ApiServiceFactory(appModule);
  }

  public BygApiRepository provideApiService() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        appModule.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
