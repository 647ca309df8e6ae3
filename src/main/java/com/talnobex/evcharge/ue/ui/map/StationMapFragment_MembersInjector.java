/*
 * Dagger members injector for StationMapFragment, built through create or its constructor.
 * injectMembers checks the fragment for null, then delegates to the shared helper
 * BaseFragmentMembersInjector with the stored provider.
 */
package com.talnobex.evcharge.ue.ui.map;

import com.talnobex.evcharge.presenter.PileStrategyPresenter2;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PileStrategyPresenter2 into a
 * StationMapFragment.
 */
public final class StationMapFragment_MembersInjector implements MembersInjector<StationMapFragment> {
  /**
   * Final and read only in injectMembers, so one injector serves any number of fragments with the
   * same provider.
   */
  private final Provider<PileStrategyPresenter2> presenterProvider;

  public StationMapFragment_MembersInjector(Provider<PileStrategyPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StationMapFragment> create(
      Provider<PileStrategyPresenter2> presenterProvider) {
    return new StationMapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StationMapFragment instance) {
    // Null is rejected first, so the helper on the last line is never called with a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
