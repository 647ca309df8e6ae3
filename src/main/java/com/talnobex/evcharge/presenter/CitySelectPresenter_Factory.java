/*
 * Dagger factory for CitySelectPresenter, written with fully qualified Dagger type names. get()
 * constructs the presenter around an ApiClient from apiProvider and then applies member injection.
 */
package com.talnobex.evcharge.presenter;

import javax.inject.Provider;

public final class CitySelectPresenter_Factory implements dagger.internal.Factory<CitySelectPresenter> {
  private final dagger.MembersInjector<CitySelectPresenter> membersInjector;

  private final Provider<com.talnobex.evcharge.api.ApiClient> apiProvider;

  public CitySelectPresenter_Factory(dagger.MembersInjector<CitySelectPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call fetches a fresh ApiClient reference and returns a separate presenter. injectMembers
   * hands back the same instance it received.
   */
  @Override
  public CitySelectPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CitySelectPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<CitySelectPresenter> create(
      dagger.MembersInjector<CitySelectPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    return new CitySelectPresenter_Factory(membersInjector, apiProvider);
  }
}
