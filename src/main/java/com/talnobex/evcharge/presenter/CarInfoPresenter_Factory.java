/*
 * Creates CarInfoPresenter objects for Dagger. It first calls the constructor with the ApiClient
 * the provider yields, then injects the remaining members through membersInjector and returns the
 * result.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarInfoPresenter_Factory implements Factory<CarInfoPresenter> {
  private final MembersInjector<CarInfoPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public CarInfoPresenter_Factory(
      MembersInjector<CarInfoPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Returns a fresh presenter each time. Member injection has to follow construction, since it
   * operates on the built object.
   */
  @Override
  public CarInfoPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CarInfoPresenter(provider.get()));
  }

  public static Factory<CarInfoPresenter> create(
      MembersInjector<CarInfoPresenter> membersInjector, Provider<ApiClient> provider) {
    return new CarInfoPresenter_Factory(membersInjector, provider);
  }
}
