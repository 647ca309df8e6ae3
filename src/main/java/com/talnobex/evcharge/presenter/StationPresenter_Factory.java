/*
 * Builds StationPresenter objects for Dagger. Each get() pulls an ApiClient from apiProvider,
 * hands it to the constructor, then runs membersInjector on the new object and returns it. Nothing
 * is cached, so every call yields a separate presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationPresenter_Factory implements Factory<StationPresenter> {
  private final MembersInjector<StationPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;

  public StationPresenter_Factory(
      MembersInjector<StationPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public StationPresenter get() {
    // Member injection runs only after the constructor returns, so injected fields are not yet set
    // inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new StationPresenter(apiProvider.get()));
  }

  public static Factory<StationPresenter> create(
      MembersInjector<StationPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    return new StationPresenter_Factory(membersInjector, apiProvider);
  }
}
