/*
 * Injects a StationsMapPresenter into a StationListFragment by passing the fragment and the stored
 * provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.map;

import com.talnobex.evcharge.presenter.StationsMapPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationListFragment_MembersInjector implements MembersInjector<StationListFragment> {
  private final Provider<StationsMapPresenter> provider;

  public StationListFragment_MembersInjector(
      Provider<StationsMapPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<StationListFragment> create(
      Provider<StationsMapPresenter> provider) {
    return new StationListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(StationListFragment instance) {
    // Rejects a null target with a NullPointerException before it reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
