/*
 * Supplies OneCardPresenter instances through Dagger's Factory interface. Every get() requests a
 * client from apiProvider, builds the presenter with it, and then applies the members injector.
 * Apart from its two final fields, the factory keeps no state.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OneCardPresenter_Factory
  implements Factory<OneCardPresenter>
{
  private final MembersInjector<OneCardPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;
  
  public OneCardPresenter_Factory(MembersInjector<OneCardPresenter> membersInjector, Provider<ApiClient> apiProvider)
  {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  public static Factory<OneCardPresenter> create(MembersInjector<OneCardPresenter> membersInjector, Provider<ApiClient> apiProvider)
  {
      // Convenience constructor wrapper that exposes the result as the Factory interface.
      return new OneCardPresenter_Factory(membersInjector, apiProvider);
  }

  @Override
  public OneCardPresenter get() {
    // Members injection runs after construction and returns the same object, so callers always get
    // a fully injected presenter.
    return MembersInjectors.injectMembers(membersInjector, new OneCardPresenter(apiProvider.get()));
  }

}
