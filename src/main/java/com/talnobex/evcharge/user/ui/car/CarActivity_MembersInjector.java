/*
 * Injects a CarActivity with its presenter by passing the held VehiclePresenter provider to
 * BaseIIActivityMembersInjector.injectPresenter. A null activity is rejected with a
 * NullPointerException.
 */
package com.talnobex.evcharge.user.ui.car;

import com.talnobex.evcharge.presenter.VehiclePresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarActivity_MembersInjector implements MembersInjector<CarActivity> {
  private final Provider<VehiclePresenter> presenterProvider;

  public CarActivity_MembersInjector(Provider<VehiclePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that matches the constructor.
   */
  public static MembersInjector<CarActivity> create(
      Provider<VehiclePresenter> presenterProvider) {
    return new CarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helper receives the provider, so the presenter is not created here.
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
