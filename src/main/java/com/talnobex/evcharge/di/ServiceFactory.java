/*
 * Dagger factory for ApiClient. Each get call delegates to AppModule.provideService and throws a
 * NullPointerException with a message if the result is null. The static provideService calls the
 * module directly and skips that null check.
 */
package com.talnobex.evcharge.di;

import com.talnobex.evcharge.api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<ApiClient> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override public ApiClient get() {
    return Preconditions.checkNotNull(module.provideService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; no ApiClient is obtained until get is called.
   */
  public static Factory<ApiClient> create(AppModule module) {
    return new ServiceFactory(module);
  }

  /** Proxies {@link AppModule#provideService()}. */
  public static ApiClient provideService(AppModule instance) {
    return instance.provideService();
  }
}
