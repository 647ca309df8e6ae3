/*
 * Holds an InvoicePresenter provider and, when injectMembers is given a non-null
 * AddInvoiceActivity, passes both to BaseIIActivityMembersInjector.injectPresenter to set its
 * presenter.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import com.talnobex.evcharge.presenter.InvoicePresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that gives AddInvoiceActivity its InvoicePresenter.
 */
public final class AddInvoiceActivity_MembersInjector implements MembersInjector<AddInvoiceActivity> {
  private final Provider<InvoicePresenter> provider;

  public AddInvoiceActivity_MembersInjector(Provider<InvoicePresenter> provider) {
    this.provider = provider;
  }

  /**
   * A static factory that matches the constructor.
   */
  public static MembersInjector<AddInvoiceActivity> create(Provider<InvoicePresenter> provider) {
    return new AddInvoiceActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AddInvoiceActivity instance) {
    // A null activity throws a NullPointerException, and the helper is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
