/*
 * Dagger members injector for EditHomeActivity: it holds a presenter provider and, in
 * injectMembers, hands the activity and provider to the base activity's injectPresenter.
 */
package com.talnobex.evcharge.ue.editHome;

import com.talnobex.evcharge.presenter.ChargeApplyPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHomeActivity_MembersInjector implements MembersInjector<EditHomeActivity> {
  private final Provider<ChargeApplyPresenter> mPresenterProvider;

  public EditHomeActivity_MembersInjector(Provider<ChargeApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditHomeActivity> create(
      Provider<ChargeApplyPresenter> mPresenterProvider) {
    return new EditHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditHomeActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, mPresenterProvider);
  }
}
