/*
 * Holds an InvoiceRecordPresenter2 provider and, for each non-null InvoicePaperFragment, passes
 * both to BaseFragmentMembersInjector.injectPresenter; InvoiceAllFragment's injector uses the same
 * presenter type.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import com.talnobex.evcharge.presenter.InvoiceRecordPresenter2;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BaseFragmentMembersInjector
 */
public final class InvoicePaperFragment_MembersInjector implements MembersInjector<InvoicePaperFragment> {
  private final Provider<InvoiceRecordPresenter2> presenterProvider;

  public InvoicePaperFragment_MembersInjector(Provider<InvoiceRecordPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that only calls the constructor, so both ways of building the injector behave
   * the same.
   */
  public static MembersInjector<InvoicePaperFragment> create(
      Provider<InvoiceRecordPresenter2> presenterProvider) {
    return new InvoicePaperFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoicePaperFragment instance) {
    // A null fragment is rejected with a NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
