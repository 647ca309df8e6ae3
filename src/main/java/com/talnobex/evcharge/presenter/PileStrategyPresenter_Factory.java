/*
 * Dagger factory: get creates a PileStrategyPresenter from a provided ApiClient, then lets the
 * members injector fill the new instance, returning a distinct presenter on every call.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PileStrategyPresenter_Factory implements Factory<PileStrategyPresenter> {
  private final MembersInjector<PileStrategyPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public PileStrategyPresenter_Factory(
      MembersInjector<PileStrategyPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public PileStrategyPresenter get() {
    // Constructor first so the repository is in place, then member injection on the finished
    // object.
    return MembersInjectors.injectMembers(
        membersInjector, new PileStrategyPresenter(provider.get()));
  }

  public static Factory<PileStrategyPresenter> create(
      MembersInjector<PileStrategyPresenter> membersInjector, Provider<ApiClient> provider) {
    // Static builder that returns a new factory holding the two arguments.
    return new PileStrategyPresenter_Factory(membersInjector, provider);
  }
}
