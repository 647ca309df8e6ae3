/*
 * Builds SubmitOrderPresenter objects for Dagger. get() asks requestManager, a Provider of
 * ApiClient, for a client, constructs the presenter with it, and then runs membersInjector on it.
 * create() returns a factory equal to one made with the constructor.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SubmitOrderPresenter_Factory implements Factory<SubmitOrderPresenter> {
  private final MembersInjector<SubmitOrderPresenter> membersInjector;
  private final Provider<ApiClient> requestManager;

  public SubmitOrderPresenter_Factory(MembersInjector<SubmitOrderPresenter> membersInjector, Provider<ApiClient> requestManager) {
    this.membersInjector = membersInjector;
    this.requestManager = requestManager;
  }

  public static Factory<SubmitOrderPresenter> create(MembersInjector<SubmitOrderPresenter> membersInjector, Provider<ApiClient> requestManager) {
    return new SubmitOrderPresenter_Factory(membersInjector, requestManager);
  }

  @Override
  public SubmitOrderPresenter get() {
    // Each call produces a distinct presenter; any sharing of the client happens in the provider.
    return MembersInjectors.injectMembers(membersInjector, new SubmitOrderPresenter(requestManager.get()));
  }
}
