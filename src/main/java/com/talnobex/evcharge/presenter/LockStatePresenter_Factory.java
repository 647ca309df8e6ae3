/*
 * Dagger factory that creates a new LockStatePresenter on every get, passing the constructor an
 * ApiClient from the provider and then applying member injection to the instance.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LockStatePresenter_Factory implements Factory<LockStatePresenter> {
  private final MembersInjector<LockStatePresenter> membersInjector;
  /**
   * Queried once per get, so each presenter receives whatever ApiClient the provider hands out at
   * that moment.
   */
  private final Provider<ApiClient> provider;

  public LockStatePresenter_Factory(
      MembersInjector<LockStatePresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public LockStatePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LockStatePresenter(provider.get()));
  }

  public static Factory<LockStatePresenter> create(
      MembersInjector<LockStatePresenter> membersInjector, Provider<ApiClient> provider) {
    // Static entry point that bundles the injector and provider into a new factory.
    return new LockStatePresenter_Factory(membersInjector, provider);
  }
}
