/*
 * Supplies LocationPresenter instances through Dagger's Factory interface. Each get() call asks
 * apiProvider for a client, constructs the presenter with it, and runs the members injector on the
 * result. Only the two final fields are shared between calls, and no presenter is reused.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocationPresenter_Factory
  implements Factory<LocationPresenter>
{
  private final MembersInjector<LocationPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;
  
  public LocationPresenter_Factory(MembersInjector<LocationPresenter> membersInjector, Provider<ApiClient> apiProvider)
  {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  public static Factory<LocationPresenter> create(MembersInjector<LocationPresenter> membersInjector, Provider<ApiClient> apiProvider)
  {
      return new LocationPresenter_Factory(membersInjector, apiProvider);
  }

  @Override
  public LocationPresenter get() {
    // Members injection must follow construction, since injectMembers needs an existing object;
    // the call returns that object.
    return MembersInjectors.injectMembers(membersInjector, new LocationPresenter(apiProvider.get()));
  }

}
