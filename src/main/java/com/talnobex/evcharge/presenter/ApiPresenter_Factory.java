/*
 * get() constructs an ApiPresenter around the ApiClient the provider returns. It then lets the
 * members injector fill the remaining injected members before returning the object.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory produces ApiPresenter.
 */
public final class ApiPresenter_Factory implements Factory<ApiPresenter> {
  private final MembersInjector<ApiPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public ApiPresenter_Factory(
      MembersInjector<ApiPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * The constructor dependency is resolved first, and injectMembers then works on the instance it
   * produced. Each call yields a new object.
   */
  @Override
  public ApiPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ApiPresenter(provider.get()));
  }

  public static Factory<ApiPresenter> create(
      MembersInjector<ApiPresenter> membersInjector, Provider<ApiClient> provider) {
    return new ApiPresenter_Factory(membersInjector, provider);
  }
}
