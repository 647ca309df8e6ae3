/*
 * Produces InvoiceSettingPresenter objects for Dagger from an ApiClient provider and a members
 * injector. get() constructs the presenter with the provided client, then injects its remaining
 * members. The factory keeps only these two references and never caches a presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoiceSettingPresenter_Factory implements Factory<InvoiceSettingPresenter> {
  private final MembersInjector<InvoiceSettingPresenter> membersInjector;
  /**
   * Consulted on every get(), so each presenter receives whatever client the provider hands out at
   * that moment.
   */
  private final Provider<ApiClient> apiProvider;

  public InvoiceSettingPresenter_Factory(
      MembersInjector<InvoiceSettingPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public InvoiceSettingPresenter get() {
    // injectMembers runs only after construction has finished, and it returns the same presenter
    // it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new InvoiceSettingPresenter(apiProvider.get()));
  }

  public static Factory<InvoiceSettingPresenter> create(
      MembersInjector<InvoiceSettingPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    return new InvoiceSettingPresenter_Factory(membersInjector, apiProvider);
  }
}
