/*
 * Gives Dagger ChargeListPresenter3 instances. Each is constructed around an ApiClient from the
 * provider, then handed to the members injector.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargeListPresenter3_Factory implements Factory<ChargeListPresenter3> {
  private final MembersInjector<ChargeListPresenter3> membersInjector;
  private final Provider<ApiClient> provider;

  public ChargeListPresenter3_Factory(
      MembersInjector<ChargeListPresenter3> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * A distinct presenter for each call. The ApiClient is resolved at call time.
   */
  @Override
  public ChargeListPresenter3 get() {
    return MembersInjectors.injectMembers(membersInjector, new ChargeListPresenter3(provider.get()));
  }

  /**
   * Static alternative to the constructor, returned as a Factory.
   */
  public static Factory<ChargeListPresenter3> create(
      MembersInjector<ChargeListPresenter3> membersInjector, Provider<ApiClient> provider) {
    return new ChargeListPresenter3_Factory(membersInjector, provider);
  }
}
