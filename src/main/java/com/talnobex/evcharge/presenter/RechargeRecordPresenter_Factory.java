/*
 * Builds RechargeRecordPresenter objects for Dagger from an ApiClient provider and a members
 * injector. get() constructs the presenter with a freshly requested client, then injects its
 * remaining members. The factory keeps only these two references and creates a new presenter every
 * time.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargeRecordPresenter_Factory implements Factory<RechargeRecordPresenter> {
  private final MembersInjector<RechargeRecordPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public RechargeRecordPresenter_Factory(
      MembersInjector<RechargeRecordPresenter> membersInjector,
      Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public RechargeRecordPresenter get() {
    // The constructor has to run first, because injectMembers works on the instance built here and
    // returns it unchanged in identity.
    return MembersInjectors.injectMembers(membersInjector, new RechargeRecordPresenter(provider.get()));
  }

  public static Factory<RechargeRecordPresenter> create(
      MembersInjector<RechargeRecordPresenter> membersInjector,
      Provider<ApiClient> provider) {
    // Wraps the given dependencies in a new factory without building any presenter yet.
    return new RechargeRecordPresenter_Factory(membersInjector, provider);
  }
}
