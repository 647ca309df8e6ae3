/*
 * Builds IntegralRecordPresenter for Dagger. An ApiClient from the provider is passed to the
 * constructor, and the members injector then fills the remaining members.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegralRecordPresenter_Factory implements Factory<IntegralRecordPresenter> {
  private final MembersInjector<IntegralRecordPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public IntegralRecordPresenter_Factory(
      MembersInjector<IntegralRecordPresenter> membersInjector,
      Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * A new presenter on each call, with the ApiClient fetched at call time.
   */
  @Override
  public IntegralRecordPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new IntegralRecordPresenter(provider.get()));
  }

  /**
   * Static builder taking the same two arguments as the constructor, returned as a Factory.
   */
  public static Factory<IntegralRecordPresenter> create(
      MembersInjector<IntegralRecordPresenter> membersInjector,
      Provider<ApiClient> provider) {
    return new IntegralRecordPresenter_Factory(membersInjector, provider);
  }
}
