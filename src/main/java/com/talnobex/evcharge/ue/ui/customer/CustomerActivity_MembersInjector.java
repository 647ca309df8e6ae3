/*
 * A Dagger members injector for CustomerActivity: it keeps a CustomerInfoPresenter provider and,
 * for each non-null instance, lets BaseIIActivityMembersInjector.injectPresenter set the
 * presenter.
 */
package com.talnobex.evcharge.ue.ui.customer;

import com.talnobex.evcharge.presenter.CustomerInfoPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerActivity_MembersInjector implements MembersInjector<CustomerActivity> {
  private final Provider<CustomerInfoPresenter> presenterProvider;

  public CustomerActivity_MembersInjector(Provider<CustomerInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that only calls the constructor, so both ways of building the injector behave
   * the same.
   */
  public static MembersInjector<CustomerActivity> create(
      Provider<CustomerInfoPresenter> presenterProvider) {
    return new CustomerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerActivity instance) {
    // The check stops a null activity with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
