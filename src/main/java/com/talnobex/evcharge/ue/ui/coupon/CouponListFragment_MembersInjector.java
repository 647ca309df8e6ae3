/*
 * A Dagger members injector for CouponListFragment; unlike the activity injectors, it delegates to
 * BaseFragmentMembersInjector.injectPresenter, passing the fragment and its ActivityUserPresenter
 * provider.
 */
package com.talnobex.evcharge.ue.ui.coupon;

import com.talnobex.evcharge.presenter.ActivityUserPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListFragment_MembersInjector implements MembersInjector<CouponListFragment> {
  private final Provider<ActivityUserPresenter> presenterProvider;

  public CouponListFragment_MembersInjector(Provider<ActivityUserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that only calls the constructor, so both ways of building the injector behave
   * the same.
   */
  public static MembersInjector<CouponListFragment> create(
      Provider<ActivityUserPresenter> presenterProvider) {
    return new CouponListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponListFragment instance) {
    // A null fragment is rejected with a NullPointerException before the fragment helper is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
