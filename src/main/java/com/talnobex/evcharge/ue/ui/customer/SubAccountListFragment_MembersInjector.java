/*
 * A Dagger members injector for SubAccountListFragment: it holds a SubCustomerPresenter provider
 * and passes it, with each non-null fragment, to BaseFragmentMembersInjector.injectPresenter, the
 * fragment counterpart of the activity helper.
 */
package com.talnobex.evcharge.ue.ui.customer;

import com.talnobex.evcharge.presenter.SubCustomerPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubAccountListFragment_MembersInjector
    implements MembersInjector<SubAccountListFragment> {
  private final Provider<SubCustomerPresenter> presenterProvider;

  public SubAccountListFragment_MembersInjector(Provider<SubCustomerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that only calls the constructor, so both ways of building the injector behave
   * the same.
   */
  public static MembersInjector<SubAccountListFragment> create(
      Provider<SubCustomerPresenter> presenterProvider) {
    return new SubAccountListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubAccountListFragment instance) {
    // A null fragment throws a NullPointerException, so the helper never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
