/*
 * Supplies HomeActivity's presenter from a Provider of MainPresenter: the constructor or create
 * keeps the provider, and injectMembers hands it to BaseIIActivityMembersInjector.injectPresenter
 * for the given activity. A null activity is rejected with a NullPointerException before any
 * injection.
 */
package com.talnobex.evcharge.ue.ui.home;

import com.talnobex.evcharge.presenter.MainPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public HomeActivityMembersInjector(Provider<MainPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<MainPresenter> presenterProvider) { 
      return new HomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }


}
