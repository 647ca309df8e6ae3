/*
 * Factory for PileStrategyPresenter2. get() hands a client from the ApiClient provider to the
 * presenter constructor, then runs the members injector on the new object. Nothing is cached, so
 * each get() returns a separate presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PileStrategyPresenter2_Factory implements Factory<PileStrategyPresenter2> {
  private final MembersInjector<PileStrategyPresenter2> membersInjector;

  /**
   * Read on every get() call; whether clients are shared depends on the provider, not on this
   * class.
   */
  private final Provider<ApiClient> provider;

  public PileStrategyPresenter2_Factory(
      MembersInjector<PileStrategyPresenter2> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public PileStrategyPresenter2 get() {
    // injectMembers completes the already constructed presenter and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new PileStrategyPresenter2(provider.get()));
  }

  public static Factory<PileStrategyPresenter2> create(
      MembersInjector<PileStrategyPresenter2> membersInjector, Provider<ApiClient> provider) {
    return new PileStrategyPresenter2_Factory(membersInjector, provider);
  }
}
