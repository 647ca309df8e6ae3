/*
 * A Dagger members injector for CouponListActivity: it keeps an ActivityUserPresenter provider
 * and, for each non-null activity, delegates presenter injection to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.coupon;

import com.talnobex.evcharge.presenter.ActivityUserPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListActivity_MembersInjector implements MembersInjector<CouponListActivity> {
  private final Provider<ActivityUserPresenter> presenterProvider;

  public CouponListActivity_MembersInjector(Provider<ActivityUserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that only calls the constructor, so both ways of building the injector behave
   * the same.
   */
  public static MembersInjector<CouponListActivity> create(
      Provider<ActivityUserPresenter> presenterProvider) {
    return new CouponListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponListActivity instance) {
    // A null activity causes a NullPointerException, and no presenter is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
