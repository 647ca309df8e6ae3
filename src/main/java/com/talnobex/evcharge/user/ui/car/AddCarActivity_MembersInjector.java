/*
 * Gives an AddCarActivity its presenter by passing the held CarInfoPresenter provider to
 * BaseIIActivityMembersInjector.injectPresenter. A null activity fails at once with a
 * NullPointerException.
 */
package com.talnobex.evcharge.user.ui.car;

import com.talnobex.evcharge.presenter.CarInfoPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCarActivity_MembersInjector implements MembersInjector<AddCarActivity> {
  private final Provider<CarInfoPresenter> presenterProvider;

  public AddCarActivity_MembersInjector(Provider<CarInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory; it gives the same result as calling the constructor directly.
   */
  public static MembersInjector<AddCarActivity> create(
      Provider<CarInfoPresenter> presenterProvider) {
    return new AddCarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddCarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not an instance, so the shared helper decides when get is
    // called.
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
