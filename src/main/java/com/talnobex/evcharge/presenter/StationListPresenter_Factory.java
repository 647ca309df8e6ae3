/*
 * Creates StationListPresenter instances for Dagger by combining an ApiClient provider with a
 * members injector. get() constructs the presenter with a freshly requested client, then injects
 * its remaining members. No presenter is cached, so each call yields a new instance.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationListPresenter_Factory implements Factory<StationListPresenter> {
  private final MembersInjector<StationListPresenter> membersInjector;

  private final Provider<ApiClient> provider;

  public StationListPresenter_Factory(
      MembersInjector<StationListPresenter> membersInjector,
      Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  public static Factory<StationListPresenter> create(
      MembersInjector<StationListPresenter> membersInjector,
      Provider<ApiClient> provider) {
    // Static shortcut that wraps the two dependencies in a new factory and does no other work.
    return new StationListPresenter_Factory(membersInjector, provider);
  }

  @Override
  public StationListPresenter get() {
    // Members injection follows construction, and injectMembers returns the same presenter it
    // received.
    return MembersInjectors.injectMembers(membersInjector,
        new StationListPresenter(provider.get()));
  }
}
