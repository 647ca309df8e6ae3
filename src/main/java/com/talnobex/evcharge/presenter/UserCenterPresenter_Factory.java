/*
 * Creates UserCenterPresenter objects. get() takes an ApiClient from provider, constructs the
 * presenter around it, and returns it after membersInjector has run. Nothing is cached, so each
 * request gives a new presenter, and create() yields a factory equal to the constructor's.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCenterPresenter_Factory implements Factory<UserCenterPresenter> {
  private final MembersInjector<UserCenterPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public UserCenterPresenter_Factory(
      MembersInjector<UserCenterPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public UserCenterPresenter get() {
    // injectMembers hands back the same instance it injected.
    return MembersInjectors.injectMembers(membersInjector, new UserCenterPresenter(provider.get()));
  }

  public static Factory<UserCenterPresenter> create(
      MembersInjector<UserCenterPresenter> membersInjector, Provider<ApiClient> provider) {
    return new UserCenterPresenter_Factory(membersInjector, provider);
  }
}
