/*
 * Builds HomePresenter instances for dependency injection. Each get() call asks the provider for
 * an ApiClient, constructs a new HomePresenter with it, and runs member injection on that instance
 * before returning it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory produces HomePresenter.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public HomePresenter get() {
    // A new presenter is created on every call; the factory keeps no instance of its own.
    return MembersInjectors.injectMembers(membersInjector, new HomePresenter(provider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector, Provider<ApiClient> provider) {
    return new HomePresenter_Factory(membersInjector, provider);
  }
}
