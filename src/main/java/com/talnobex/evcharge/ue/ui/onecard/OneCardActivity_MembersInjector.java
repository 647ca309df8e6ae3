/*
 * Dagger members injector that injects OneCardActivity via BaseIIActivityMembersInjector. It uses
 * the ChargeListPresenter3 provider passed to create or to the constructor.
 */
package com.talnobex.evcharge.ue.ui.onecard;

import com.talnobex.evcharge.presenter.ChargeListPresenter3;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneCardActivity_MembersInjector implements MembersInjector<OneCardActivity> {
  private final Provider<ChargeListPresenter3> provider;

  public OneCardActivity_MembersInjector(Provider<ChargeListPresenter3> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OneCardActivity> create(Provider<ChargeListPresenter3> provider) {
    return new OneCardActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OneCardActivity instance) {
    // The null check runs first: a null activity throws NullPointerException, and the stored
    // provider is never handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
