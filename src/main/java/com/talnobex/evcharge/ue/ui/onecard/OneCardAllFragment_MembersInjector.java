/*
 * Dagger members injector that gives OneCardAllFragment its ChargeListPresenter through the shared
 * fragment helper BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.onecard;

import com.talnobex.evcharge.presenter.ChargeListPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OneCardAllFragment_MembersInjector implements MembersInjector<OneCardAllFragment> {
  /**
   * Stored by the constructor, which create calls. The injector never calls get on it itself.
   */
  private final Provider<ChargeListPresenter> presenterProvider;

  public OneCardAllFragment_MembersInjector(Provider<ChargeListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OneCardAllFragment> create(Provider<ChargeListPresenter> presenterProvider) {
    return new OneCardAllFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OneCardAllFragment instance) {
    // Null targets fail fast with NullPointerException, before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
