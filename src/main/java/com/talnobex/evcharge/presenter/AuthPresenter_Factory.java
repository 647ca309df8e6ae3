/*
 * Builds AuthPresenter instances for Dagger: get() constructs one with the ApiClient from the
 * provider, then passes it through the members injector so any field injection runs after the
 * constructor.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final MembersInjector<AuthPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public AuthPresenter_Factory(MembersInjector<AuthPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  public static Factory<AuthPresenter> create(MembersInjector<AuthPresenter> membersInjector, Provider<ApiClient> provider) {
    return new AuthPresenter_Factory(membersInjector, provider);
  }

  @Override
  public AuthPresenter get() {
    // A new presenter is made on each call; nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new AuthPresenter(provider.get()));
  }
}
