/*
 * Dagger factory for CardPresenter that names the Dagger types in full rather than importing them.
 * get() builds the presenter with an ApiClient from apiProvider, then runs member injection on it.
 */
package com.talnobex.evcharge.presenter;

import javax.inject.Provider;

public final class CardPresenter_Factory implements dagger.internal.Factory<CardPresenter> {
  private final dagger.MembersInjector<CardPresenter> membersInjector;

  private final Provider<com.talnobex.evcharge.api.ApiClient> apiProvider;

  public CardPresenter_Factory(dagger.MembersInjector<CardPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call fetches the ApiClient anew and returns a distinct presenter after injectMembers has
   * filled its members.
   */
  @Override
  public CardPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CardPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<CardPresenter> create(
      dagger.MembersInjector<CardPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    return new CardPresenter_Factory(membersInjector, apiProvider);
  }
}
