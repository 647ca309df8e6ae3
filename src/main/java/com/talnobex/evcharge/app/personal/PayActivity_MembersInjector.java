/*
 * Gives PayActivity its PaymentPresenter through Dagger's MembersInjector contract and delegates
 * the actual injection to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.app.personal;

import com.talnobex.evcharge.presenter.PaymentPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PaymentPresenter> provider;

  public PayActivity_MembersInjector(Provider<PaymentPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<PaymentPresenter> provider) {
    return new PayActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // The null check happens here, so the delegate always receives a non-null activity; a null
    // activity throws NullPointerException instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);

    }
  }
}
