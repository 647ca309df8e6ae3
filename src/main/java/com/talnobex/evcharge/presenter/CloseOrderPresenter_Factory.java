/*
 * Gives Dagger CloseOrderPresenter instances. One ApiClient from the provider goes into the
 * constructor, and the members injector then sets the remaining injected members.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CloseOrderPresenter_Factory implements Factory<CloseOrderPresenter> {
  private final MembersInjector<CloseOrderPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public CloseOrderPresenter_Factory(
      MembersInjector<CloseOrderPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Builds a new presenter each time. Injection of members happens only after the constructor has
   * finished.
   */
  @Override
  public CloseOrderPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CloseOrderPresenter(provider.get()));
  }

  public static Factory<CloseOrderPresenter> create(
      MembersInjector<CloseOrderPresenter> membersInjector, Provider<ApiClient> provider) {
    return new CloseOrderPresenter_Factory(membersInjector, provider);
  }
}
