/*
 * Dagger factory that builds InvoiceRecordPresenter2 instances, taking the ApiClient constructor
 * argument from a provider and then running members injection.
 */
package com.talnobex.evcharge.presenter;

import javax.inject.Provider;

public final class InvoiceRecordPresenter2_Factory implements dagger.internal.Factory<InvoiceRecordPresenter2> {
  private final dagger.MembersInjector<InvoiceRecordPresenter2> membersInjector;

  private final Provider<com.talnobex.evcharge.api.ApiClient> apiProvider;

  public InvoiceRecordPresenter2_Factory(dagger.MembersInjector<InvoiceRecordPresenter2> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public InvoiceRecordPresenter2 get() {
    // A new presenter is built on every call, so no instance is cached here; injection runs after
    // construction and the injected object is returned.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new InvoiceRecordPresenter2(apiProvider.get()));
  }

  /**
   * Convenience creator equal to calling the constructor.
   */
  public static dagger.internal.Factory<InvoiceRecordPresenter2> create(
      dagger.MembersInjector<InvoiceRecordPresenter2> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    return new InvoiceRecordPresenter2_Factory(membersInjector, apiProvider);
  }
}
