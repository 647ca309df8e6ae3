/*
 * Supplies AccountSettingsPresenter instances to Dagger. get() pulls an ApiClient from apiProvider
 * and hands it to the presenter's constructor. It then applies membersInjector to the new object
 * and returns that same object. The static create method and the public constructor produce the
 * same factory.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountSettingsPresenter_Factory
  implements Factory<AccountSettingsPresenter>
{
  private final MembersInjector<AccountSettingsPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;
  
  public AccountSettingsPresenter_Factory(MembersInjector<AccountSettingsPresenter> membersInjector, Provider<ApiClient> apiProvider)
  {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  public static Factory<AccountSettingsPresenter> create(MembersInjector<AccountSettingsPresenter> membersInjector, Provider<ApiClient> apiProvider)
  {
      return new AccountSettingsPresenter_Factory(membersInjector, apiProvider);
  }

  /**
   * Builds a fresh presenter on every call. Field and method injection can only run after
   * construction, because injectMembers needs an existing instance to work on.
   */
  @Override
  public AccountSettingsPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new AccountSettingsPresenter(apiProvider.get()));
  }

}
