/*
 * Produces PileInfoPresenter objects for Dagger by pairing an ApiClient provider with a members
 * injector. get() builds the presenter around a freshly requested client, then injects its
 * remaining members. No result is cached, so repeated calls return distinct presenters.
 */
package com.talnobex.evcharge.presenter;

import javax.inject.Provider;

public final class PileInfoPresenter_Factory implements dagger.internal.Factory<PileInfoPresenter> {
  private final dagger.MembersInjector<PileInfoPresenter> membersInjector;

  /**
   * Asked for a client on every get(); its own scoping decides whether that client is shared.
   */
  private final Provider<com.talnobex.evcharge.api.ApiClient> apiProvider;

  public PileInfoPresenter_Factory(dagger.MembersInjector<PileInfoPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public PileInfoPresenter get() {
    // injectMembers runs on the presenter constructed here and returns that same instance.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new PileInfoPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<PileInfoPresenter> create(
      dagger.MembersInjector<PileInfoPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    return new PileInfoPresenter_Factory(membersInjector, apiProvider);
  }
}
