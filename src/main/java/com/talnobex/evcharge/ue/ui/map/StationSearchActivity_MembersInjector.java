/*
 * Injects a StationSearchActivity by passing it, together with a Provider of
 * StationsListPresenter2, to BaseIIActivityMembersInjector.injectPresenter; create is a static
 * shortcut for the constructor.
 */
package com.talnobex.evcharge.ue.ui.map;

import com.talnobex.evcharge.presenter.StationsListPresenter2;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationSearchActivity_MembersInjector implements MembersInjector<StationSearchActivity> {
  private final Provider<StationsListPresenter2> presenterProvider;

  public StationSearchActivity_MembersInjector(Provider<StationsListPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StationSearchActivity> create(
      Provider<StationsListPresenter2> presenterProvider) {
    return new StationSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StationSearchActivity instance) {
    // A null instance throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
