/*
 * Dagger factory that supplies InvoiceRecordPresenter5 instances. Each get call builds a new
 * presenter from the ApiClient the provider returns, then runs the members injector over it. The
 * static create method wraps both inputs in a new factory.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationPresenterFactory2 implements Factory<InvoiceRecordPresenter5> {
  private final MembersInjector<InvoiceRecordPresenter5> membersInjector;
  private final Provider<ApiClient> provider;

  public StationPresenterFactory2(
      MembersInjector<InvoiceRecordPresenter5> membersInjector,
      Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public InvoiceRecordPresenter5 get() {
    return MembersInjectors.injectMembers(membersInjector, new InvoiceRecordPresenter5(provider.get()));
  }

  public static Factory<InvoiceRecordPresenter5> create(
      MembersInjector<InvoiceRecordPresenter5> membersInjector,
      Provider<ApiClient> provider) {
    return new com.talnobex.evcharge.presenter.StationPresenterFactory2(membersInjector, provider);
  }
}
