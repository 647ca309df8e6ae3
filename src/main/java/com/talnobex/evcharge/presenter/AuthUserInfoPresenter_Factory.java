/*
 * Builds a new AuthUserInfoPresenter on every get() call: the ApiClient comes from the provider,
 * the presenter is constructed with it, and the members injector then fills its injected members
 * before it is returned. create is a static shortcut for the constructor.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthUserInfoPresenter_Factory implements Factory<AuthUserInfoPresenter> {
  private final MembersInjector<AuthUserInfoPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public AuthUserInfoPresenter_Factory(
      MembersInjector<AuthUserInfoPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public AuthUserInfoPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new AuthUserInfoPresenter(provider.get()));
  }

  public static Factory<AuthUserInfoPresenter> create(
      MembersInjector<AuthUserInfoPresenter> membersInjector, Provider<ApiClient> provider) {
    return new AuthUserInfoPresenter_Factory(membersInjector, provider);
  }
}
