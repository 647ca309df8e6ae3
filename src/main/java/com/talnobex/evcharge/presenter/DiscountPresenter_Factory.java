/*
 * Supplies DiscountPresenter to Dagger. get() passes an ApiClient from the provider into the
 * constructor, then runs membersInjector on the result.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscountPresenter_Factory implements Factory<DiscountPresenter> {
  private final MembersInjector<DiscountPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public DiscountPresenter_Factory(
      MembersInjector<DiscountPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * A separate presenter per call. injectMembers returns the instance it filled.
   */
  @Override
  public DiscountPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new DiscountPresenter(provider.get()));
  }

  public static Factory<DiscountPresenter> create(
      MembersInjector<DiscountPresenter> membersInjector, Provider<ApiClient> provider) {
    return new DiscountPresenter_Factory(membersInjector, provider);
  }
}
