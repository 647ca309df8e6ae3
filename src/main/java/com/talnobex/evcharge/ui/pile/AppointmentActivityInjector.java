/*
 * Dagger members injector for AppointmentActivity. create wraps a Provider of
 * ChargeStartPresenter, and injectMembers delegates presenter injection to the shared
 * BaseIIActivityMembersInjector.injectPresenter helper.
 */
package com.talnobex.evcharge.ui.pile;

import com.talnobex.evcharge.presenter.ChargeStartPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentActivityInjector
    implements MembersInjector<AppointmentActivity> {
  private final Provider<ChargeStartPresenter> provider;

  public AppointmentActivityInjector(Provider<ChargeStartPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AppointmentActivity> create(
      Provider<ChargeStartPresenter> provider) {
    return new AppointmentActivityInjector(provider);
  }

  @Override
  public void injectMembers(AppointmentActivity instance) {
    // A null target fails fast with NullPointerException before the provider or the shared helper
    // is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
