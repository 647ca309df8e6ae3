/*
 * Provides VersionPresenter to the dependency graph from two dependencies held in final fields: a
 * members injector and an ApiClient provider. create() is a static route to the same constructor,
 * so factories built either way behave the same.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for VersionPresenter; each get() builds a new presenter from a
 * fresh ApiClient lookup and then member-injects it.
 */
public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final MembersInjector<VersionPresenter> membersInjector;

  private final Provider<ApiClient> provider;

  public VersionPresenter_Factory(
      MembersInjector<VersionPresenter> membersInjector,
      Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  public static Factory<VersionPresenter> create(
      MembersInjector<VersionPresenter> membersInjector,
      Provider<ApiClient> provider) {
    return new VersionPresenter_Factory(membersInjector, provider);
  }

  @Override
  public VersionPresenter get() {
    // injectMembers returns the instance it was given, so the presenter returned is the one just
    // constructed; its injected members are unset while its constructor runs.
    return MembersInjectors.injectMembers(membersInjector,
        new VersionPresenter(provider.get()));
  }
}
