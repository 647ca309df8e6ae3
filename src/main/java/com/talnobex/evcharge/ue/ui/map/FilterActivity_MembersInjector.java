/*
 * Injects a FilterActivity by passing it, together with a Provider of CityPresenter, to
 * BaseIIActivityMembersInjector.injectPresenter; create is a static shortcut for the constructor.
 */
package com.talnobex.evcharge.ue.ui.map;

import com.talnobex.evcharge.presenter.CityPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<CityPresenter> presenterProvider;

  public FilterActivity_MembersInjector(Provider<CityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<CityPresenter> presenterProvider) {
    return new FilterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // A null instance throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
