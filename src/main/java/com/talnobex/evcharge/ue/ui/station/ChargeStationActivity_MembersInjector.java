/*
 * Gives a ChargeStationActivity its StationInfoPresenter: the constructor or create keeps the
 * Provider, and injectMembers passes the activity and that Provider to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.station;

import com.talnobex.evcharge.presenter.StationInfoPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeStationActivity_MembersInjector
    implements MembersInjector<ChargeStationActivity> {
  private final Provider<StationInfoPresenter> presenterProvider;

  public ChargeStationActivity_MembersInjector(Provider<StationInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargeStationActivity> create(
      Provider<StationInfoPresenter> presenterProvider) {
    return new ChargeStationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargeStationActivity instance) {
    // A null target fails at once with NullPointerException, before the Provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
