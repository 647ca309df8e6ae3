/*
 * Gives a StationDetailActivity its StationPresenter: the constructor or create keeps the
 * Provider, and injectMembers passes the activity and that Provider to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.station;

import com.talnobex.evcharge.presenter.StationPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationDetailActivity_MembersInjector
    implements MembersInjector<StationDetailActivity> {
  private final Provider<StationPresenter> presenterProvider;

  public StationDetailActivity_MembersInjector(Provider<StationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StationDetailActivity> create(
      Provider<StationPresenter> presenterProvider) {
    return new StationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StationDetailActivity instance) {
    // A null target fails at once with NullPointerException, before the Provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
