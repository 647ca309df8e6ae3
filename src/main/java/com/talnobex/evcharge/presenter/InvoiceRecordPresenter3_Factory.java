/*
 * Creates InvoiceRecordPresenter3 instances for Dagger in two steps: construct with an ApiClient
 * from the provider, then apply the members injector. No result is cached, so repeated get() calls
 * produce separate presenters.
 */
package com.talnobex.evcharge.presenter;

import javax.inject.Provider;

public final class InvoiceRecordPresenter3_Factory implements dagger.internal.Factory<InvoiceRecordPresenter3> {
  private final dagger.MembersInjector<InvoiceRecordPresenter3> membersInjector;

  /**
   * Asked for a client each time get() runs; its own scoping decides whether the same client comes
   * back.
   */
  private final Provider<com.talnobex.evcharge.api.ApiClient> apiProvider;

  public InvoiceRecordPresenter3_Factory(
      dagger.MembersInjector<InvoiceRecordPresenter3> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public InvoiceRecordPresenter3 get() {
    // The presenter must exist before members injection can run on it. injectMembers returns the
    // same object it was given.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new InvoiceRecordPresenter3(apiProvider.get()));
  }

  public static dagger.internal.Factory<InvoiceRecordPresenter3> create(
      dagger.MembersInjector<InvoiceRecordPresenter3> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    return new InvoiceRecordPresenter3_Factory(membersInjector, apiProvider);
  }
}
