/*
 * Builds ChargeRecordPresenter for Dagger in two stages. First comes constructor injection with an
 * ApiClient from the provider, then member injection through membersInjector. The returned object
 * is the one that was injected.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargeRecordPresenter_Factory implements Factory<ChargeRecordPresenter> {
  private final MembersInjector<ChargeRecordPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public ChargeRecordPresenter_Factory(
      MembersInjector<ChargeRecordPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Every call builds and returns a new presenter. The ApiClient is requested from the provider
   * again each time, and no presenter is cached between calls.
   */
  @Override
  public ChargeRecordPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ChargeRecordPresenter(provider.get()));
  }

  public static Factory<ChargeRecordPresenter> create(
      MembersInjector<ChargeRecordPresenter> membersInjector, Provider<ApiClient> provider) {
    return new ChargeRecordPresenter_Factory(membersInjector, provider);
  }
}
