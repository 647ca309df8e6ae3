/*
 * Builds StationDetailPresenter3 instances for Dagger from a members injector and an ApiClient
 * provider. Each get() call constructs the presenter with a newly requested client and then
 * applies member injection. The factory caches nothing and keeps only its two final fields.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory produces StationDetailPresenter3.
 */
public final class StationDetailPresenter3_Factory implements Factory<StationDetailPresenter3> {
  private final MembersInjector<StationDetailPresenter3> membersInjector;
  /**
   * Asked for a client on every get(); whether that client is shared is decided by the provider
   * itself.
   */
  private final Provider<ApiClient> provider;

  public StationDetailPresenter3_Factory(
      MembersInjector<StationDetailPresenter3> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public StationDetailPresenter3 get() {
    // Construction must come first because injectMembers works on an existing object, and it
    // returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new StationDetailPresenter3(provider.get()));
  }

  public static Factory<StationDetailPresenter3> create(
      MembersInjector<StationDetailPresenter3> membersInjector, Provider<ApiClient> provider) {
    // Only wraps its arguments; no presenter exists until get() is called.
    return new StationDetailPresenter3_Factory(membersInjector, provider);
  }
}
