/*
 * Builds CustomerInfoPresenter for Dagger. The presenter is constructed with an ApiClient obtained
 * from the provider, then completed by the stored members injector.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerInfoPresenter_Factory implements Factory<CustomerInfoPresenter> {
  private final MembersInjector<CustomerInfoPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public CustomerInfoPresenter_Factory(MembersInjector<CustomerInfoPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * The provider is asked on every call, so each caller receives its own presenter with its
   * members injected.
   */
  @Override
  public CustomerInfoPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CustomerInfoPresenter(provider.get()));
  }

  public static Factory<CustomerInfoPresenter> create(MembersInjector<CustomerInfoPresenter> membersInjector, Provider<ApiClient> provider) {    
    return new CustomerInfoPresenter_Factory(membersInjector, provider);
  }
}
