/*
 * Factory for PayPresenter2. get() builds the presenter with a client requested from the ApiClient
 * provider, then runs the members injector on it. The factory stores nothing between calls, so
 * each call yields a separate presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayPresenter2_Factory implements Factory<PayPresenter2> {
  private final MembersInjector<PayPresenter2> membersInjector;

  private final Provider<ApiClient> provider;

  public PayPresenter2_Factory(
      MembersInjector<PayPresenter2> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public PayPresenter2 get() {
    // injectMembers completes the injected members of the new presenter and returns that same
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new PayPresenter2(provider.get()));
  }

  public static Factory<PayPresenter2> create(
      MembersInjector<PayPresenter2> membersInjector, Provider<ApiClient> provider) {
    return new PayPresenter2_Factory(membersInjector, provider);
  }
}
