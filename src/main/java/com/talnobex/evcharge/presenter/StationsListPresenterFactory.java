package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory for StationsListPresenter; builds it with an ApiClient, then fills injected
 * members.
 */
public final class StationsListPresenterFactory implements Factory<StationsListPresenter> {
  private final MembersInjector<StationsListPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public StationsListPresenterFactory(MembersInjector<StationsListPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  public static Factory<StationsListPresenter> create(MembersInjector<StationsListPresenter> membersInjector, Provider<ApiClient> provider) {
    return new StationsListPresenterFactory(membersInjector, provider);
  }

  @Override
  public StationsListPresenter get() {
    // Not cached: every get() builds and injects a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new StationsListPresenter(provider.get()));
  }
}
