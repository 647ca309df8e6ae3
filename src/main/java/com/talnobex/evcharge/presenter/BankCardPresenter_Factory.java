/*
 * Builds BankCardPresenter for Dagger. An ApiClient from the provider goes into the constructor,
 * and the members injector then completes the instance.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  private final MembersInjector<BankCardPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public BankCardPresenter_Factory(MembersInjector<BankCardPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * A new presenter per call. The ApiClient is fetched at call time, not when the factory is
   * built.
   */
  @Override
  public BankCardPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new BankCardPresenter(provider.get()));
  }

  /**
   * Same result as calling the constructor directly, but typed as Factory.
   */
  public static Factory<BankCardPresenter> create(MembersInjector<BankCardPresenter> membersInjector, Provider<ApiClient> provider) {    
    return new BankCardPresenter_Factory(membersInjector, provider);
  }
}
