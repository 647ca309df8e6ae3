/*
 * Supplies HomeFragment's presenter from a Provider of HomePresenter: the constructor or create
 * keeps the provider, and injectMembers hands it to BaseFragmentMembersInjector.injectPresenter
 * for the given fragment. A null fragment is rejected with a NullPointerException before any
 * injection.
 */
package com.talnobex.evcharge.ue.ui.home;

import com.talnobex.evcharge.presenter.HomePresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragmentMembersInjector(Provider<HomePresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) { 
      return new HomeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }


}
