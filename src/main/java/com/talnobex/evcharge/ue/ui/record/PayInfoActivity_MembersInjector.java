/*
 * Dagger members injector for PayInfoActivity. It keeps a Provider<ChargePresenter2> and, after
 * rejecting a null instance with NullPointerException, passes the activity and provider to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.record;

import com.talnobex.evcharge.presenter.ChargePresenter2;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayInfoActivity_MembersInjector implements MembersInjector<PayInfoActivity> {
  private final Provider<ChargePresenter2> provider;

  public PayInfoActivity_MembersInjector(Provider<ChargePresenter2> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PayInfoActivity> create(Provider<ChargePresenter2> provider) {
    // Static factory that wraps the given provider in a new injector.
    return new PayInfoActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PayInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
