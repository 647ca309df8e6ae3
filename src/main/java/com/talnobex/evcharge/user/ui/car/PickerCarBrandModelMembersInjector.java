package com.talnobex.evcharge.user.ui.car;

import com.talnobex.evcharge.presenter.VehicleListPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a VehicleListPresenter into PickerCarBrandModelActivity; the activity relies on it being
 * set before onCreate calls loadVehicles.
 */
public final class PickerCarBrandModelMembersInjector implements MembersInjector<PickerCarBrandModelActivity> {
  private final Provider<VehicleListPresenter> presenterProvider;

  public PickerCarBrandModelMembersInjector(Provider<VehicleListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickerCarBrandModelActivity> create(
      Provider<VehicleListPresenter> presenterProvider) {
    return new PickerCarBrandModelMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PickerCarBrandModelActivity instance) {
    // A null target is rejected up front instead of failing inside the shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
