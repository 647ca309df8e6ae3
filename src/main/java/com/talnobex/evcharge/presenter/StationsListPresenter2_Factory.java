/*
 * Supplies StationsListPresenter2 instances to Dagger by pairing a constructor call with member
 * injection. The ApiClient comes from provider on each get(), and create() is a static shortcut to
 * the same constructor, so both paths hold identical state.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory produces StationsListPresenter2.
 */
public final class StationsListPresenter2_Factory implements Factory<StationsListPresenter2> {
  private final MembersInjector<StationsListPresenter2> membersInjector;
  private final Provider<ApiClient> provider;

  public StationsListPresenter2_Factory(
      MembersInjector<StationsListPresenter2> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public StationsListPresenter2 get() {
    // injectMembers applies the injector to the fresh object and returns that same object, so the
    // caller receives the injected presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new StationsListPresenter2(provider.get()));
  }

  public static Factory<StationsListPresenter2> create(
      MembersInjector<StationsListPresenter2> membersInjector, Provider<ApiClient> provider) {
    return new StationsListPresenter2_Factory(membersInjector, provider);
  }
}
