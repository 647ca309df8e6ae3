/*
 * Creates a new SettingPresenter on every get() call, building it with an ApiClient taken from the
 * provider and then running the members injector on it before returning. create wraps the
 * constructor.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public SettingPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SettingPresenter(provider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector, Provider<ApiClient> provider) {
    return new SettingPresenter_Factory(membersInjector, provider);
  }
}
