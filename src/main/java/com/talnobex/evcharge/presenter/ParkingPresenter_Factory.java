/*
 * Creates ParkingPresenter objects for Dagger from an ApiClient provider and a members injector.
 * get() constructs the presenter with a client from the provider, then injects its remaining
 * members. No presenter is cached, so each call gives a new instance.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkingPresenter_Factory implements Factory<ParkingPresenter> {
  private final MembersInjector<ParkingPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public ParkingPresenter_Factory(MembersInjector<ParkingPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public ParkingPresenter get() {
    // The constructor must run first because injectMembers needs an object to work on; it returns
    // that same presenter.
    return MembersInjectors.injectMembers(membersInjector, new ParkingPresenter(provider.get()));
  }

  public static Factory<ParkingPresenter> create(MembersInjector<ParkingPresenter> membersInjector, Provider<ApiClient> provider) {    
    return new ParkingPresenter_Factory(membersInjector, provider);
  }
}
