/*
 * Builds OrderStatusPresenter instances for dependency injection. Each get() call takes an
 * ApiClient from the provider, constructs a new presenter through the constructor, which hands it
 * to OrderChargePresenter, and runs member injection on the result before returning it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderStatusPresenter_Factory implements Factory<OrderStatusPresenter> {
  private final MembersInjector<OrderStatusPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public OrderStatusPresenter_Factory(
      MembersInjector<OrderStatusPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public OrderStatusPresenter get() {
    // Member injection follows construction, so it sees a presenter whose repository is already in
    // place.
    return MembersInjectors.injectMembers(
        membersInjector, new OrderStatusPresenter(provider.get()));
  }

  public static Factory<OrderStatusPresenter> create(
      MembersInjector<OrderStatusPresenter> membersInjector, Provider<ApiClient> provider) {
    return new OrderStatusPresenter_Factory(membersInjector, provider);
  }
}
