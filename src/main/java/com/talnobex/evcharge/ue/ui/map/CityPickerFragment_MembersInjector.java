/*
 * Injects a CityPickerFragment by passing it, together with a Provider of CityListPresenter, to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.map;

import com.talnobex.evcharge.presenter.CityListPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityPickerFragment_MembersInjector implements MembersInjector<CityPickerFragment> {
  private final Provider<CityListPresenter> presenterProvider;

  public CityPickerFragment_MembersInjector(Provider<CityListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static MembersInjector<CityPickerFragment> create(
      Provider<CityListPresenter> presenterProvider) {
    return new CityPickerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CityPickerFragment instance) {
    // A null instance throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
