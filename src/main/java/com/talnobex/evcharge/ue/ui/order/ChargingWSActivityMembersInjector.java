/*
 * Dagger members injector for ChargingWSActivity. create wraps a ChargePresenter provider.
 * injectMembers throws NullPointerException for a null activity, and otherwise hands the activity
 * and the provider to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.order;

import com.talnobex.evcharge.presenter.ChargePresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargingWSActivityMembersInjector
    implements MembersInjector<ChargingWSActivity> {
  /**
   * Set once in the constructor; every injectMembers call passes this same provider on.
   */
  private final Provider<ChargePresenter> providerProvider;

  public ChargingWSActivityMembersInjector(Provider<ChargePresenter> providerProvider) {

    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ChargingWSActivity> create(Provider<ChargePresenter> providerProvider) {
    return new ChargingWSActivityMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(ChargingWSActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, providerProvider);
  }
}
