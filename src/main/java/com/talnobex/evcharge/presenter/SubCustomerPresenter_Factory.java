/*
 * Dagger factory for SubCustomerPresenter: each get makes a new presenter around the ApiClient the
 * provider returns, then the members injector is run on it before it is returned.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubCustomerPresenter_Factory implements Factory<SubCustomerPresenter> {
  private final MembersInjector<SubCustomerPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public SubCustomerPresenter_Factory(
      MembersInjector<SubCustomerPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public SubCustomerPresenter get() {
    // Because construction precedes member injection, injected members can already use the
    // repository.
    return MembersInjectors.injectMembers(
        membersInjector, new SubCustomerPresenter(provider.get()));
  }

  public static Factory<SubCustomerPresenter> create(
      MembersInjector<SubCustomerPresenter> membersInjector, Provider<ApiClient> provider) {
    // Static factory method that returns a new factory wrapping the given injector and provider.
    return new SubCustomerPresenter_Factory(membersInjector, provider);
  }
}
