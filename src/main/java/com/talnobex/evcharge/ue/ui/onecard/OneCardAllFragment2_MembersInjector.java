/*
 * Dagger members injector for OneCardAllFragment2. It holds a ChargeListPresenter2 provider and
 * delegates each non-null injection to BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.onecard;

import com.talnobex.evcharge.presenter.ChargeListPresenter2;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneCardAllFragment2_MembersInjector implements MembersInjector<OneCardAllFragment2> {
  private final Provider<ChargeListPresenter2> provider;

  public OneCardAllFragment2_MembersInjector(Provider<ChargeListPresenter2> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OneCardAllFragment2> create(
      Provider<ChargeListPresenter2> provider) {
    return new OneCardAllFragment2_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OneCardAllFragment2 instance) {
    // A null fragment stops here with NullPointerException. The provider passed on is the same one
    // for every call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
