/*
 * Dagger members injector for the card application screen: once the target is known to be
 * non-null, it hands its BankCardPresenter provider to the shared base-activity injection helper.
 */
package com.talnobex.evcharge.ue.ui.card;

import com.talnobex.evcharge.presenter.BankCardPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

 public final class CardApplyActivityMembersInjector implements MembersInjector<CardApplyActivity> {
  /**
   * Set once at construction and passed on unchanged on every injectMembers call.
   */
  private final Provider<BankCardPresenter> provider;

  public CardApplyActivityMembersInjector(Provider<BankCardPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<CardApplyActivity> create(Provider<BankCardPresenter> provider) {
      return new CardApplyActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(CardApplyActivity instance) {  
    // A null target fails fast with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter instance, so obtaining the presenter is left
    // to the helper.
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
