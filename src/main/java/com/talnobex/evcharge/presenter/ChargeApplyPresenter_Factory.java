/*
 * Supplies ChargeApplyPresenter to Dagger, with the Dagger types written fully qualified. The
 * presenter is built around one ApiClient from apiProvider, then completed by the members
 * injector.
 */
package com.talnobex.evcharge.presenter;

import javax.inject.Provider;

public final class ChargeApplyPresenter_Factory implements dagger.internal.Factory<ChargeApplyPresenter> {
  private final dagger.MembersInjector<ChargeApplyPresenter> membersInjector;

  private final Provider<com.talnobex.evcharge.api.ApiClient> apiProvider;

  public ChargeApplyPresenter_Factory(dagger.MembersInjector<ChargeApplyPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  /**
   * No instance is reused. Every call constructs, injects and returns a new presenter.
   */
  @Override
  public ChargeApplyPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ChargeApplyPresenter(apiProvider.get()));
  }

  /**
   * Static builder equivalent to the public constructor, exposed as the Factory type.
   */
  public static dagger.internal.Factory<ChargeApplyPresenter> create(
      dagger.MembersInjector<ChargeApplyPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    return new ChargeApplyPresenter_Factory(membersInjector, apiProvider);
  }
}
