/*
 * Injects the presenter into an AddFreeCarActivity by handing the held ParkingPresenter provider
 * to BaseIIActivityMembersInjector.injectPresenter. A null target throws a NullPointerException
 * before anything is injected.
 */
package com.talnobex.evcharge.user.ui.car;

import com.talnobex.evcharge.presenter.ParkingPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFreeCarActivity_MembersInjector implements MembersInjector<AddFreeCarActivity> {
  private final Provider<ParkingPresenter> presenterProvider;

  public AddFreeCarActivity_MembersInjector(Provider<ParkingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AddFreeCarActivity> create(
      Provider<ParkingPresenter> presenterProvider) {
    return new AddFreeCarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddFreeCarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper receives the provider, not a presenter, so this class never calls get itself.
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
