/*
 * Supplies VehiclePresenter instances. Each get() builds one from the ApiClient that provider
 * returns, then completes member injection before returning it. The factory keeps only the
 * provider and the injector, both fixed when the constructor or create() builds it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VehiclePresenter_Factory implements Factory<VehiclePresenter> {
  private final MembersInjector<VehiclePresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public VehiclePresenter_Factory(
      MembersInjector<VehiclePresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public VehiclePresenter get() {
    // This order leaves injected members unset inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new VehiclePresenter(provider.get()));
  }

  public static Factory<VehiclePresenter> create(
      MembersInjector<VehiclePresenter> membersInjector, Provider<ApiClient> provider) {
    return new VehiclePresenter_Factory(membersInjector, provider);
  }
}
