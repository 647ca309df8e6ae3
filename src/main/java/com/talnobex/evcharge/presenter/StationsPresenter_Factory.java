/*
 * Provides StationsPresenter objects. Each get() constructs one around the ApiClient that provider
 * returns at that moment, then completes member injection through membersInjector. The factory
 * holds only these two final references and no per-call state.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationsPresenter_Factory implements Factory<StationsPresenter> {
  private final MembersInjector<StationsPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public StationsPresenter_Factory(MembersInjector<StationsPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public StationsPresenter get() {
    // Fields injected by membersInjector are unset while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new StationsPresenter(provider.get()));
  }

  public static Factory<StationsPresenter> create(MembersInjector<StationsPresenter> membersInjector, Provider<ApiClient> provider) {    
    return new StationsPresenter_Factory(membersInjector, provider);
  }
}
