package com.talnobex.evcharge.app.personal;

import com.talnobex.evcharge.presenter.PayPresenter3;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the PayPresenter3 into PayActivity through the shared BaseIIActivity presenter
 * injector.
 */
public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayPresenter3> provider;

  public PayActivity_MembersInjector(Provider<PayPresenter3> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<PayPresenter3> provider) {
    return new PayActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // A null instance fails fast with NullPointerException instead of being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);

    }
  }
}
