/*
 * Produces StationsPresenter2 for the dependency graph. get() resolves apiProvider at call time,
 * builds the presenter with that client, and member-injects it before returning. create() builds
 * the same factory as the public constructor.
 */
package com.talnobex.evcharge.presenter;

import javax.inject.Provider;

public final class StationsPresenter2_Factory implements dagger.internal.Factory<StationsPresenter2> {
  private final dagger.MembersInjector<StationsPresenter2> membersInjector;

  private final Provider<com.talnobex.evcharge.api.ApiClient> apiProvider;

  public StationsPresenter2_Factory(dagger.MembersInjector<StationsPresenter2> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public StationsPresenter2 get() {
    // A new presenter is built on every call; this factory keeps no instance between calls.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new StationsPresenter2(apiProvider.get()));
  }

  public static dagger.internal.Factory<StationsPresenter2> create(
      dagger.MembersInjector<StationsPresenter2> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    return new StationsPresenter2_Factory(membersInjector, apiProvider);
  }
}
