/*
 * Gives a StationPileFragment its StationDetailPresenter3: the constructor or create keeps the
 * Provider, and injectMembers passes the fragment and that Provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.station;

import com.talnobex.evcharge.presenter.StationDetailPresenter3;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationPileFragment_MembersInjector implements MembersInjector<StationPileFragment> {
  private final Provider<StationDetailPresenter3> presenterProvider;

  public StationPileFragment_MembersInjector(Provider<StationDetailPresenter3> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StationPileFragment> create(
      Provider<StationDetailPresenter3> presenterProvider) {
    return new StationPileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StationPileFragment instance) {
    // A null target fails at once with NullPointerException, before the Provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
