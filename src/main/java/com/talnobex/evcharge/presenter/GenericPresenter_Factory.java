/*
 * Gives Dagger GenericPresenter objects. Each is built with an ApiClient from the provider, then
 * completed through the members injector.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GenericPresenter_Factory implements Factory<GenericPresenter> {
  private final MembersInjector<GenericPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public GenericPresenter_Factory(
      MembersInjector<GenericPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Each call constructs a separate presenter. Member injection runs on it after the constructor
   * returns.
   */
  @Override
  public GenericPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new GenericPresenter(provider.get()));
  }

  public static Factory<GenericPresenter> create(
      MembersInjector<GenericPresenter> membersInjector, Provider<ApiClient> provider) {
    return new GenericPresenter_Factory(membersInjector, provider);
  }
}
