/*
 * Dagger factory for SimplePresenter. It holds a members injector and an ApiClient provider, and
 * each get() call builds a new presenter from them.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimplePresenterFactory implements Factory<SimplePresenter> {
  private final MembersInjector<SimplePresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public SimplePresenterFactory(
      MembersInjector<SimplePresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public SimplePresenter get() {
    // The constructor receives the ApiClient from the provider first; the members injector then
    // fills any injectable fields or methods before the presenter is returned.
    return MembersInjectors.injectMembers(membersInjector, new SimplePresenter(provider.get()));
  }

  public static Factory<SimplePresenter> create(
      MembersInjector<SimplePresenter> membersInjector, Provider<ApiClient> provider) {
    return new SimplePresenterFactory(membersInjector, provider);
  }
}
