/*
 * Dagger members injector for MyRecordActivity. It keeps a Provider<InvoiceSettingPresenter> and,
 * after rejecting a null instance with NullPointerException, passes the activity and provider to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.record;

import com.talnobex.evcharge.presenter.InvoiceSettingPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRecordActivity_MembersInjector implements MembersInjector<MyRecordActivity> {
  private final Provider<InvoiceSettingPresenter> provider;

  public MyRecordActivity_MembersInjector(Provider<InvoiceSettingPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MyRecordActivity> create(
      Provider<InvoiceSettingPresenter> provider) {
    // Static factory that wraps the given provider in a new injector.
    return new MyRecordActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MyRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
