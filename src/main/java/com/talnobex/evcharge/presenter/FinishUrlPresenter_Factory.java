package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Despite its name, this factory produces ApiPresenter.
 */
public final class FinishUrlPresenter_Factory implements Factory<ApiPresenter> {
  private final MembersInjector<ApiPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public FinishUrlPresenter_Factory(
      MembersInjector<ApiPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public ApiPresenter get() {
    // A new instance is built per call, then members are injected.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiPresenter(provider.get()));
  }

  public static Factory<ApiPresenter> create(
      MembersInjector<ApiPresenter> membersInjector, Provider<ApiClient> provider) {
    return new FinishUrlPresenter_Factory(membersInjector, provider);
  }
}
