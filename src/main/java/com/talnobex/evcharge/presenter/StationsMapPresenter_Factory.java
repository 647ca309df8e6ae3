/*
 * Creates StationsMapPresenter objects on request. get() takes a new ApiClient lookup from
 * provider, constructs the presenter with it and passes the result through membersInjector. The
 * two fields are set at construction and are the factory's only state.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class StationsMapPresenter_Factory implements Factory<StationsMapPresenter> {
  private final MembersInjector<StationsMapPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public StationsMapPresenter_Factory(MembersInjector<StationsMapPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  public static Factory<StationsMapPresenter> create(MembersInjector<StationsMapPresenter> membersInjector, Provider<ApiClient> provider) {
    return new StationsMapPresenter_Factory(membersInjector, provider);
  }

  @Override
  public StationsMapPresenter get() {
    // Whether provider.get() returns a shared client or a new one is decided by the provider, not
    // here.
    return MembersInjectors.injectMembers(membersInjector, new StationsMapPresenter(provider.get()));
  }
}
