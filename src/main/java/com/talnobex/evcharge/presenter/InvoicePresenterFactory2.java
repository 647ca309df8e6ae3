package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for RechargeRecordPresenter; every get() builds a new presenter around a provided
 * ApiClient and then performs member injection on it.
 */
public final class InvoicePresenterFactory2 implements Factory<RechargeRecordPresenter> {
  private final MembersInjector<RechargeRecordPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public InvoicePresenterFactory2(
      MembersInjector<RechargeRecordPresenter> membersInjector,
      Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public RechargeRecordPresenter get() {
    // Injection follows construction, so injected fields are unset inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new RechargeRecordPresenter(provider.get()));
  }

  public static Factory<RechargeRecordPresenter> create(
      MembersInjector<RechargeRecordPresenter> membersInjector,
      Provider<ApiClient> provider) {
    return new InvoicePresenterFactory2(membersInjector, provider);
  }
}
