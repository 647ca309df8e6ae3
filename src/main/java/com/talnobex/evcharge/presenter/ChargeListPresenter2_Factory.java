/*
 * Builds ChargeListPresenter2 for Dagger. An ApiClient is taken from apiProvider at request time
 * and passed to the constructor, and then membersInjector injects the presenter's remaining
 * members before it is returned.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargeListPresenter2_Factory implements Factory<ChargeListPresenter2> {
  private final MembersInjector<ChargeListPresenter2> membersInjector;
  private final Provider<ApiClient> apiProvider;

  public ChargeListPresenter2_Factory(
      MembersInjector<ChargeListPresenter2> membersInjector, Provider<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  /**
   * Constructs a new presenter on each call. injectMembers returns the same instance it received,
   * with its injected members filled in.
   */
  @Override
  public ChargeListPresenter2 get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ChargeListPresenter2(apiProvider.get()));
  }

  public static Factory<ChargeListPresenter2> create(
      MembersInjector<ChargeListPresenter2> membersInjector, Provider<ApiClient> apiProvider) {
    return new ChargeListPresenter2_Factory(membersInjector, apiProvider);
  }
}
