/*
 * Builds StationsListPresenter instances for dependency injection. Each get() call obtains an
 * ApiClient from the provider, constructs a new StationsListPresenter with it, and runs member
 * injection on that instance before returning it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class StationsListPresenter_Factory implements Factory<StationsListPresenter> {
  private final MembersInjector<StationsListPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public StationsListPresenter_Factory(MembersInjector<StationsListPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  public static Factory<StationsListPresenter> create(MembersInjector<StationsListPresenter> membersInjector, Provider<ApiClient> provider) {
    return new StationsListPresenter_Factory(membersInjector, provider);
  }

  @Override
  public StationsListPresenter get() {
    // Construction precedes member injection, and every call yields a separate presenter instance.
    return MembersInjectors.injectMembers(membersInjector, new StationsListPresenter(provider.get()));
  }
}
