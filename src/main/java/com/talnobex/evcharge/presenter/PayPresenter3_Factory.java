/*
 * Builds PayPresenter3 instances for Dagger. get() asks apiProvider for a client, passes it to the
 * constructor, and then applies the members injector. Only the injector and the provider are kept,
 * and every get() call creates a new presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayPresenter3_Factory implements Factory<PayPresenter3> {
  private final MembersInjector<PayPresenter3> membersInjector;
  private final Provider<ApiClient> apiProvider;

  public PayPresenter3_Factory(
      MembersInjector<PayPresenter3> membersInjector, Provider<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public PayPresenter3 get() {
    // Construction comes before members injection, and injectMembers returns the object it
    // received.
    return MembersInjectors.injectMembers(membersInjector, new PayPresenter3(apiProvider.get()));
  }

  public static Factory<PayPresenter3> create(
      MembersInjector<PayPresenter3> membersInjector, Provider<ApiClient> apiProvider) {
    // Only wraps its arguments in a new factory; no presenter is built until get().
    return new PayPresenter3_Factory(membersInjector, apiProvider);
  }
}
