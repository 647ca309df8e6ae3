/*
 * Supplies a PickerCarBrandModelActivity with its presenter by forwarding the stored
 * VehicleListPresenter provider to BaseIIActivityMembersInjector.injectPresenter. A null activity
 * throws a NullPointerException first, so the helper never sees null.
 */
package com.talnobex.evcharge.user.ui.car;

import com.talnobex.evcharge.presenter.VehicleListPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerCarBrandModelActivity_MembersInjector implements MembersInjector<PickerCarBrandModelActivity> {
  private final Provider<VehicleListPresenter> presenterProvider;

  public PickerCarBrandModelActivity_MembersInjector(Provider<VehicleListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<PickerCarBrandModelActivity> create(
      Provider<VehicleListPresenter> presenterProvider) {
    return new PickerCarBrandModelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PickerCarBrandModelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, so this class never builds a presenter.
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
