/*
 * Injects a StationListPresenter into a StationsMapActivity by passing the activity and the stored
 * provider to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.map;

import com.talnobex.evcharge.presenter.StationListPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationsMapActivity_MembersInjector implements MembersInjector<StationsMapActivity> {
  private final Provider<StationListPresenter> provider;

  public StationsMapActivity_MembersInjector(
      Provider<StationListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<StationsMapActivity> create(
      Provider<StationListPresenter> provider) {
    return new StationsMapActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(StationsMapActivity instance) {
    // Rejects a null target with a NullPointerException before it reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
