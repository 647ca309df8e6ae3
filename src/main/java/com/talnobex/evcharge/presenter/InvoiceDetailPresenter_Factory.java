/*
 * Builds InvoiceDetailPresenter instances for Dagger. get() asks the ApiClient provider for a
 * client, passes it to the presenter constructor, then runs the members injector on the new
 * object. The factory keeps no instance between calls, so each get() yields a fresh presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory produces InvoiceDetailPresenter.
 */
public final class InvoiceDetailPresenter_Factory implements Factory<InvoiceDetailPresenter> {
  private final MembersInjector<InvoiceDetailPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public InvoiceDetailPresenter_Factory(
      MembersInjector<InvoiceDetailPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public InvoiceDetailPresenter get() {
    // Constructor injection has to come first because injectMembers works on an existing object.
    // It then returns that same presenter with its injected members filled in.
    return MembersInjectors.injectMembers(
        membersInjector, new InvoiceDetailPresenter(provider.get()));
  }

  public static Factory<InvoiceDetailPresenter> create(
      MembersInjector<InvoiceDetailPresenter> membersInjector, Provider<ApiClient> provider) {
    return new InvoiceDetailPresenter_Factory(membersInjector, provider);
  }
}
