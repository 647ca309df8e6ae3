/*
 * Dagger factory: each get builds a new CityListPresenter around an ApiClient taken from the
 * provider, then runs the members injector on it before returning it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CityListPresenter_Factory implements Factory<CityListPresenter> {
  private final MembersInjector<CityListPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public CityListPresenter_Factory(
      MembersInjector<CityListPresenter> membersInjector,
      Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public CityListPresenter get() {
    // The constructor runs first and member injection second, so injected members see the
    // repository already set.
    return MembersInjectors.injectMembers(
        membersInjector, new CityListPresenter(provider.get()));
  }

  public static Factory<CityListPresenter> create(
      MembersInjector<CityListPresenter> membersInjector,
      Provider<ApiClient> provider) {
    // Static entry point that wraps the two arguments in a new factory.
    return new CityListPresenter_Factory(membersInjector, provider);
  }
}
