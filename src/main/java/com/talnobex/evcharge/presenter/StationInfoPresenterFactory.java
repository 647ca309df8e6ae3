/*
 * Dagger factory for StationInfoPresenter: get() builds a new presenter from the ApiClient
 * provider and then applies members injection to it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class StationInfoPresenterFactory implements Factory<StationInfoPresenter> {
  private final MembersInjector<StationInfoPresenter> membersInjector;
  /**
   * Asked for an ApiClient on each get(), so the scope of this provider decides whether presenters
   * share one client.
   */
  private final Provider<ApiClient> provider;

  public StationInfoPresenterFactory(MembersInjector<StationInfoPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  public static Factory<StationInfoPresenter> create(MembersInjector<StationInfoPresenter> membersInjector, Provider<ApiClient> provider) {
    return new StationInfoPresenterFactory(membersInjector, provider);
  }

  @Override
  public StationInfoPresenter get() {
    // Construction comes before members injection, and no instance is shared between calls to
    // get().
    return MembersInjectors.injectMembers(membersInjector, new StationInfoPresenter(provider.get()));
  }
}
