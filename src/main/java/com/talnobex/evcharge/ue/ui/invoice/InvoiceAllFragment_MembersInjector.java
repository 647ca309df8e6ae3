/*
 * Stores an InvoiceRecordPresenter2 provider and, for each non-null InvoiceAllFragment, lets
 * BaseFragmentMembersInjector.injectPresenter set the fragment's presenter; InvoicePaperFragment's
 * injector uses the same presenter type.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import com.talnobex.evcharge.presenter.InvoiceRecordPresenter2;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BaseFragmentMembersInjector
 */
public final class InvoiceAllFragment_MembersInjector implements MembersInjector<InvoiceAllFragment> {
  private final Provider<InvoiceRecordPresenter2> presenterProvider;

  public InvoiceAllFragment_MembersInjector(Provider<InvoiceRecordPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that only calls the constructor, so both ways of building the injector behave
   * the same.
   */
  public static MembersInjector<InvoiceAllFragment> create(
      Provider<InvoiceRecordPresenter2> presenterProvider) {
    return new InvoiceAllFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceAllFragment instance) {
    // A null fragment is rejected with a NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
