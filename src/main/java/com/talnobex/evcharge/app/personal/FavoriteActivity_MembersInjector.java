/*
 * Injects the StationsPresenter2 provider into a FavoriteActivity by delegating to the shared
 * base-activity injector. create is the static factory that callers can use in place of the
 * constructor.
 */
package com.talnobex.evcharge.app.personal;

import com.talnobex.evcharge.presenter.StationsPresenter2;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteActivity_MembersInjector implements MembersInjector<FavoriteActivity> {
  private final Provider<StationsPresenter2> provider;

  public FavoriteActivity_MembersInjector(Provider<StationsPresenter2> provider) {
    this.provider = provider;
  }

  public static MembersInjector<FavoriteActivity> create(
      Provider<StationsPresenter2> provider) {
    return new FavoriteActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(FavoriteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
    // The provider itself, not a presenter instance, is passed on, so the base injector decides
    // when get is called.
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);

    }
  }
}
