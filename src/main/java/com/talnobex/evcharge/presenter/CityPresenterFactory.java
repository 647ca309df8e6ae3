/*
 * Dagger factory for CityPresenter: each get() takes an ApiClient from the provider, constructs a
 * new presenter with it, then runs the members injector on that instance before returning it.
 * create() is a static shortcut for the constructor.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CityPresenterFactory
  implements Factory<CityPresenter>
{
  private final MembersInjector<CityPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;
  
  public CityPresenterFactory(MembersInjector<CityPresenter> membersInjector, Provider<ApiClient> apiProvider)
  {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  public static Factory<CityPresenter> create(MembersInjector<CityPresenter> membersInjector, Provider<ApiClient> apiProvider)
  {
      return new CityPresenterFactory(membersInjector, apiProvider);
  }

  @Override
  public CityPresenter get() {
    // The constructor runs first and member injection second, so injected fields are set only
    // after construction; each call yields a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new CityPresenter(apiProvider.get()));
  }

}
