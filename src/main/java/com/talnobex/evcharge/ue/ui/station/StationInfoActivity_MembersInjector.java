/*
 * Gives a StationInfoActivity its StationDetailPresenter2: the constructor or create keeps the
 * Provider, and injectMembers passes the activity and that Provider to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.station;

import com.talnobex.evcharge.presenter.StationDetailPresenter2;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationInfoActivity_MembersInjector
    implements MembersInjector<StationInfoActivity> {
  private final Provider<StationDetailPresenter2> presenterProvider;

  public StationInfoActivity_MembersInjector(Provider<StationDetailPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StationInfoActivity> create(
      Provider<StationDetailPresenter2> presenterProvider) {
    return new StationInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StationInfoActivity instance) {
    // A null target fails at once with NullPointerException, before the Provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
