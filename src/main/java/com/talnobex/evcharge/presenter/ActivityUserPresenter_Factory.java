/*
 * Produces ActivityUserPresenter for Dagger in two steps. First it does constructor injection with
 * an ApiClient taken from the provider. Then it does member injection through the stored
 * MembersInjector.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityUserPresenter_Factory implements Factory<ActivityUserPresenter> {
  private final MembersInjector<ActivityUserPresenter> membersInjector;

  private final Provider<ApiClient> provider;

  public ActivityUserPresenter_Factory(
      MembersInjector<ActivityUserPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * The provider is queried on every call, so each returned presenter is a separate instance.
   * injectMembers hands back the same object it was given, after filling its injected members.
   */
  @Override
  public ActivityUserPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ActivityUserPresenter(provider.get()));
  }

  public static Factory<ActivityUserPresenter> create(
      MembersInjector<ActivityUserPresenter> membersInjector, Provider<ApiClient> provider) {
    return new ActivityUserPresenter_Factory(membersInjector, provider);
  }
}
