/*
 * Dagger members injector for the card status screen: after rejecting a null target, it hands its
 * FinishCardPresenter provider to the shared base-activity injection helper.
 */
package com.talnobex.evcharge.ue.ui.card;

import com.talnobex.evcharge.presenter.FinishCardPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

 public final class CardStatusActivityMembersInjector implements MembersInjector<CardStatusActivity> {
  /**
   * Set once at construction and passed on unchanged on every injectMembers call.
   */
  private final Provider<FinishCardPresenter> provider;

  public CardStatusActivityMembersInjector(Provider<FinishCardPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<CardStatusActivity> create(Provider<FinishCardPresenter> provider) {
      return new CardStatusActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(CardStatusActivity instance) {  
    // A null target fails fast with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, not an instance, so obtaining the presenter is left to
    // the helper.
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
