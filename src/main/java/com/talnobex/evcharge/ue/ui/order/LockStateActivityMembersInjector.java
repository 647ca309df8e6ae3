/*
 * Dagger members injector for LockStateActivity. create wraps a LockStatePresenter provider.
 * injectMembers throws NullPointerException for a null activity, and otherwise hands the activity
 * and the provider to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.order;

import com.talnobex.evcharge.presenter.LockStatePresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockStateActivityMembersInjector
    implements MembersInjector<LockStateActivity> {
  /**
   * Set once in the constructor; every injectMembers call passes this same provider on.
   */
  private final Provider<LockStatePresenter> providerProvider;

  public LockStateActivityMembersInjector(Provider<LockStatePresenter> providerProvider) {

    this.providerProvider = providerProvider;
  }

  public static MembersInjector<LockStateActivity> create(Provider<LockStatePresenter> providerProvider) {
    return new LockStateActivityMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(LockStateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, providerProvider);
  }
}
