/*
 * Dagger members injector for the card binding screen: after rejecting a null target, it hands its
 * CardPresenter provider to the shared base-activity injection helper.
 */
package com.talnobex.evcharge.ue.ui.card;

import com.talnobex.evcharge.presenter.CardPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

 public final class CardBindingActivityMembersInjector implements MembersInjector<CardBindingActivity> {
  /**
   * Set once at construction; the same provider is handed over on each injection.
   */
  private final Provider<CardPresenter> provider;

  public CardBindingActivityMembersInjector(Provider<CardPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<CardBindingActivity> create(Provider<CardPresenter> provider) {
      return new CardBindingActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(CardBindingActivity instance) {  
    // A null target fails fast with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed rather than a presenter, so the helper decides how the presenter is
    // obtained.
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
