package com.talnobex.evcharge.ui.pile;

import com.talnobex.evcharge.presenter.PileStrategyPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for StrategyActivity. create wraps a Provider of PileStrategyPresenter,
 * and injectMembers delegates presenter injection to the shared
 * BaseIIActivityMembersInjector.injectPresenter helper.
 */
public final class StrategyActivityInjector implements MembersInjector<StrategyActivity> {
  private final Provider<PileStrategyPresenter> provider;

  public StrategyActivityInjector(Provider<PileStrategyPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<StrategyActivity> create(
      Provider<PileStrategyPresenter> provider) {
    return new StrategyActivityInjector(provider);
  }

  @Override
  public void injectMembers(StrategyActivity instance) {
    // A null target fails fast with NullPointerException before the provider or the shared helper
    // is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
