/*
 * Creates ChargeStartPresenter objects for Dagger. Each is built with an ApiClient from the
 * provider and then passed through the members injector, which returns it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargeStartPresenter_Factory implements Factory<ChargeStartPresenter> {
  private final MembersInjector<ChargeStartPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public ChargeStartPresenter_Factory(
      MembersInjector<ChargeStartPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * No reuse across calls. Member injection always follows construction, because it works on the
   * new instance.
   */
  @Override
  public ChargeStartPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ChargeStartPresenter(provider.get()));
  }

  public static Factory<ChargeStartPresenter> create(
      MembersInjector<ChargeStartPresenter> membersInjector, Provider<ApiClient> provider) {
    return new ChargeStartPresenter_Factory(membersInjector, provider);
  }
}
