/*
 * Dagger members injector for PileInfoActivity. create wraps a Provider of PileInfoPresenter, and
 * injectMembers delegates presenter injection to the shared
 * BaseIIActivityMembersInjector.injectPresenter helper.
 */
package com.talnobex.evcharge.ui.pile;

import com.talnobex.evcharge.presenter.PileInfoPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PileInfoActivityInjector implements MembersInjector<PileInfoActivity> {
  private final Provider<PileInfoPresenter> provider;

  public PileInfoActivityInjector(Provider<PileInfoPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PileInfoActivity> create(
      Provider<PileInfoPresenter> provider) {
    return new PileInfoActivityInjector(provider);
  }

  @Override
  public void injectMembers(PileInfoActivity instance) {
    // A null target fails fast with NullPointerException before the provider or the shared helper
    // is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
