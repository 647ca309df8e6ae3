/*
 * Dagger members injector that fills a CityPickerActivity through
 * BaseIIActivityMembersInjector.injectPresenter. It uses the Provider of CityListPresenter given
 * to the constructor or to the static create method.
 */
package com.talnobex.evcharge.ue.ui.map;

import com.talnobex.evcharge.presenter.CityListPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CityPickerActivity_MembersInjector implements MembersInjector<CityPickerActivity> {
  private final Provider<CityListPresenter> provider;
  
  public CityPickerActivity_MembersInjector(Provider<CityListPresenter> paramProvider) {
    this.provider = paramProvider;
  }
  
  public static MembersInjector<CityPickerActivity> create(Provider<CityListPresenter> paramProvider) {
    return new CityPickerActivity_MembersInjector(paramProvider);
  }
  
  @Override
  public void injectMembers(CityPickerActivity paramCityPickerActivity) {
    // Only a non-null activity reaches the shared activity injector. A null one ends in
    // NullPointerException with the standard message, and nothing is injected.
    if (paramCityPickerActivity != null) {
      BaseIIActivityMembersInjector.injectPresenter(paramCityPickerActivity, this.provider);
      return;
    } 
    throw new NullPointerException("Cannot inject members into a null reference");
  }
}
