/*
 * Dagger factory that builds ScanPresenter instances from a provided ApiClient.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanPresenterFactory implements Factory<ScanPresenter> {
  private final MembersInjector<ScanPresenter> membersInjector;

  private final Provider<ApiClient> provider;

  public ScanPresenterFactory(
      MembersInjector<ScanPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public ScanPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ScanPresenter(provider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<ScanPresenter> create(
      MembersInjector<ScanPresenter> membersInjector, Provider<ApiClient> provider) {
    return new ScanPresenterFactory(membersInjector, provider);
  }
}
