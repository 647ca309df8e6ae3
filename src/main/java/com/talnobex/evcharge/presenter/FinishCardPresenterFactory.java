/*
 * Dagger factory that builds a FinishCardPresenter from an ApiClient provider and runs members
 * injection on it.
 */
package com.talnobex.evcharge.presenter;

import javax.inject.Provider;

public final class FinishCardPresenterFactory implements dagger.internal.Factory<FinishCardPresenter> {
  private final dagger.MembersInjector<FinishCardPresenter> membersInjector;

  private final Provider<com.talnobex.evcharge.api.ApiClient> apiProvider;

  public FinishCardPresenterFactory(dagger.MembersInjector<FinishCardPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public FinishCardPresenter get() {
    // Each get() call creates a new presenter with a fresh apiProvider.get() result, then passes
    // it through the members injector and returns it.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new FinishCardPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that only wraps the two arguments in a new factory.
   */
  public static dagger.internal.Factory<FinishCardPresenter> create(
      dagger.MembersInjector<FinishCardPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    return new FinishCardPresenterFactory(membersInjector, apiProvider);
  }
}
