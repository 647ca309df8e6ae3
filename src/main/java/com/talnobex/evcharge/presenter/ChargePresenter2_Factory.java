/*
 * The provider is read each time get() is called, and the ApiClient it yields becomes the
 * constructor argument. Member injection then runs on the constructed ChargePresenter2 before it
 * is returned.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory builds ChargePresenter2 and injects its members.
 */
public final class ChargePresenter2_Factory implements Factory<ChargePresenter2> {
  private final MembersInjector<ChargePresenter2> membersInjector;
  private final Provider<ApiClient> provider;

  public ChargePresenter2_Factory(
      MembersInjector<ChargePresenter2> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Construction must come first because injectMembers needs an existing instance. Repeated calls
   * give separate presenters.
   */
  @Override
  public ChargePresenter2 get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ChargePresenter2(provider.get()));
  }

  public static Factory<ChargePresenter2> create(
      MembersInjector<ChargePresenter2> membersInjector, Provider<ApiClient> provider) {
    return new ChargePresenter2_Factory(membersInjector, provider);
  }
}
