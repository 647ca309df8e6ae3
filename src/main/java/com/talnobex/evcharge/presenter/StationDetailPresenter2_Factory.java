/*
 * Factory for StationDetailPresenter2. get() requests an ApiClient from the provider, builds the
 * presenter with it, and then injects its remaining members. Nothing is cached between calls, so
 * repeated get() calls return distinct presenters.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationDetailPresenter2_Factory implements Factory<StationDetailPresenter2> {
  private final MembersInjector<StationDetailPresenter2> membersInjector;
  /**
   * Queried once per get() call; the factory does not keep the client it returns.
   */
  private final Provider<ApiClient> provider;

  public StationDetailPresenter2_Factory(
      MembersInjector<StationDetailPresenter2> membersInjector,
      Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public StationDetailPresenter2 get() {
    // injectMembers needs the constructed object first; it then returns that same presenter with
    // its members filled in.
    return MembersInjectors.injectMembers(membersInjector, new StationDetailPresenter2(provider.get()));
  }

  public static Factory<StationDetailPresenter2> create(
      MembersInjector<StationDetailPresenter2> membersInjector,
      Provider<ApiClient> provider) {
    return new StationDetailPresenter2_Factory(membersInjector, provider);
  }
}
