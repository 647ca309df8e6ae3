/*
 * Dagger members injector for OneCardChargeFragment. It stores a OneCardPresenter provider and
 * forwards each non-null fragment, together with that provider, to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.onecard;

import com.talnobex.evcharge.presenter.OneCardPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneCardChargeFragment_MembersInjector implements MembersInjector<OneCardChargeFragment> {
  private final Provider<OneCardPresenter> provider;

  public OneCardChargeFragment_MembersInjector(Provider<OneCardPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OneCardChargeFragment> create(Provider<OneCardPresenter> provider) {
    return new OneCardChargeFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OneCardChargeFragment instance) {
    // Rejecting null here keeps the helper call on the last line from ever receiving a null
    // fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
