/*
 * Builds ContactPresenter instances for dependency injection. Each get() call constructs a new
 * presenter from the ApiClient the provider supplies, then runs member injection on it before
 * returning it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory produces ContactPresenter.
 */
public final class ContactPresenter_Factory implements Factory<ContactPresenter> {
  private final MembersInjector<ContactPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public ContactPresenter_Factory(
      MembersInjector<ContactPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public ContactPresenter get() {
    // Constructor injection comes first, then members injection on the finished object, so
    // injected fields are set only after the constructor has stored the repository.
    return MembersInjectors.injectMembers(
        membersInjector, new ContactPresenter(provider.get()));
  }

  public static Factory<ContactPresenter> create(
      MembersInjector<ContactPresenter> membersInjector, Provider<ApiClient> provider) {
    return new ContactPresenter_Factory(membersInjector, provider);
  }
}
