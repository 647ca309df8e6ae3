/*
 * Dagger members injector for IntegralRecordFragment. It keeps a Provider<IntegralRecordPresenter>
 * and, on injection, passes the fragment and that provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.record;

import com.talnobex.evcharge.presenter.IntegralRecordPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralRecordFragment_MembersInjector implements MembersInjector<IntegralRecordFragment> {
  private final Provider<IntegralRecordPresenter> provider;

  public IntegralRecordFragment_MembersInjector(Provider<IntegralRecordPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<IntegralRecordFragment> create(
      Provider<IntegralRecordPresenter> provider) {
    // Static factory that wraps the given provider in a new injector.
    return new IntegralRecordFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(IntegralRecordFragment instance) {
    // A null target fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
