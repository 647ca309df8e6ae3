/*
 * Dagger factory for ProfilePresenter: every get obtains an ApiClient from the provider,
 * constructs a fresh presenter with it and passes that presenter through the members injector.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public ProfilePresenter get() {
    // The injector receives the constructed object, so it acts on an instance whose repository is
    // already set.
    return MembersInjectors.injectMembers(
        membersInjector, new ProfilePresenter(provider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> membersInjector, Provider<ApiClient> provider) {
    // Static helper that creates a new factory from the given injector and provider.
    return new ProfilePresenter_Factory(membersInjector, provider);
  }
}
