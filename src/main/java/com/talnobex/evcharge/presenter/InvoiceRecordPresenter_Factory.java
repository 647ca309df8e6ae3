/*
 * Factory for InvoiceRecordPresenter. get() builds the presenter around a client taken from the
 * ApiClient provider, then lets the members injector finish it. Nothing is cached between calls,
 * so each call returns a new presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class InvoiceRecordPresenter_Factory implements Factory<InvoiceRecordPresenter> {
  private final MembersInjector<InvoiceRecordPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public InvoiceRecordPresenter_Factory(MembersInjector<InvoiceRecordPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Static shortcut that wraps the two dependencies in a new factory. It performs no other setup.
   */
  public static Factory<InvoiceRecordPresenter> create(MembersInjector<InvoiceRecordPresenter> membersInjector, Provider<ApiClient> provider) {
    return new InvoiceRecordPresenter_Factory(membersInjector, provider);
  }

  @Override
  public InvoiceRecordPresenter get() {
    // The order matters: the constructor receives the client first, then injectMembers fills the
    // remaining members of that instance and returns it.
    return MembersInjectors.injectMembers(membersInjector, new InvoiceRecordPresenter(provider.get()));
  }
}
