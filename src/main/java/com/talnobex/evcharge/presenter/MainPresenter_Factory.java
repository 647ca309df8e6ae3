/*
 * Creates MainPresenter objects for Dagger. get() fetches an ApiClient from the provider, hands it
 * to the presenter constructor, and then applies the members injector. Because nothing is stored,
 * each call returns a new presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public MainPresenter get() {
    // injectMembers completes the injected members of the newly built presenter and returns that
    // same instance.
    return MembersInjectors.injectMembers(membersInjector, new MainPresenter(provider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<ApiClient> provider) {
    // Only wraps the given injector and provider; no work happens until get() is called.
    return new com.talnobex.evcharge.presenter.MainPresenter_Factory(membersInjector, provider);
  }
}
