/*
 * A Dagger members injector for CouponInfoActivity: injectMembers rejects a null instance and
 * otherwise hands the ActivityInfoPresenter provider to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.coupon;

import com.talnobex.evcharge.presenter.ActivityInfoPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

 public final class CouponInfoActivity_MembersInjector implements MembersInjector<CouponInfoActivity> {
  private final Provider<ActivityInfoPresenter> provider;

  public CouponInfoActivity_MembersInjector(Provider<ActivityInfoPresenter> provider) {  
    this.provider = provider;
  }

  /**
   * A static factory equivalent to the constructor, returning the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<CouponInfoActivity> create(Provider<ActivityInfoPresenter> provider) {
      return new CouponInfoActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CouponInfoActivity instance) {  
    // The null check runs before any presenter is requested from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
