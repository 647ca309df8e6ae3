/*
 * Builds FinishUrlPresenter instances for dependency injection. The factory holds a members
 * injector and an ApiClient provider. Each get() creates a new presenter with a fresh
 * provider.get() value and passes it through member injection before returning it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory produces FinishUrlPresenter.
 */
public final class FinishUrlPresenter_Factory implements Factory<FinishUrlPresenter> {
  private final MembersInjector<FinishUrlPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public FinishUrlPresenter_Factory(
      MembersInjector<FinishUrlPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public FinishUrlPresenter get() {
    // Member injection runs after the constructor, so injected fields land on an object whose
    // repository is already set.
    return MembersInjectors.injectMembers(membersInjector, new FinishUrlPresenter(provider.get()));
  }

  public static Factory<FinishUrlPresenter> create(
      MembersInjector<FinishUrlPresenter> membersInjector, Provider<ApiClient> provider) {
    return new FinishUrlPresenter_Factory(membersInjector, provider);
  }
}
