/*
 * Supplies ChargePresenter to Dagger. Construction takes an ApiClient from the provider, and the
 * members injector then completes the object.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChargePresenter_Factory implements Factory<ChargePresenter> {
  private final MembersInjector<ChargePresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public ChargePresenter_Factory(MembersInjector<ChargePresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Static counterpart of the constructor. It is declared ahead of get(), which has no effect on
   * behaviour.
   */
  public static Factory<ChargePresenter> create(MembersInjector<ChargePresenter> membersInjector, Provider<ApiClient> provider) {
    return new ChargePresenter_Factory(membersInjector, provider);
  }

  /**
   * A new presenter per call, with the ApiClient fetched at call time.
   */
  @Override
  public ChargePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ChargePresenter(provider.get()));
  }
}
