/*
 * Creates VehicleListPresenter objects for Dagger. get() fetches an ApiClient from provider at
 * call time, passes it to the constructor, runs membersInjector on the new presenter and returns
 * it. create() wraps the constructor for static use.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VehicleListPresenter_Factory implements Factory<VehicleListPresenter> {
  private final MembersInjector<VehicleListPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public VehicleListPresenter_Factory(MembersInjector<VehicleListPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public VehicleListPresenter get() {
    // No instance is kept, so two calls give two presenters.
    return MembersInjectors.injectMembers(membersInjector, new VehicleListPresenter(provider.get()));
  }

  public static Factory<VehicleListPresenter> create(MembersInjector<VehicleListPresenter> membersInjector, Provider<ApiClient> provider) {    
    return new VehicleListPresenter_Factory(membersInjector, provider);
  }
}
