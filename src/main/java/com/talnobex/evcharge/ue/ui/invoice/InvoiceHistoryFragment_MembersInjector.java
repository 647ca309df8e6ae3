/*
 * A Dagger members injector for InvoiceHistoryFragment: it holds an InvoiceRecordPresenter
 * provider and passes it, with each non-null fragment, to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import com.talnobex.evcharge.presenter.InvoiceRecordPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceHistoryFragment_MembersInjector implements MembersInjector<InvoiceHistoryFragment> {

	private final Provider<InvoiceRecordPresenter> presenterProvider;

	public InvoiceHistoryFragment_MembersInjector(Provider<InvoiceRecordPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	/**
	 * A static factory that only calls the constructor, so both ways of building the injector
	 * behave the same.
	 */
	public static MembersInjector<InvoiceHistoryFragment> create(Provider<InvoiceRecordPresenter> presenterProvider) {
		return new InvoiceHistoryFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(InvoiceHistoryFragment instance) {
		// A null fragment throws a NullPointerException; otherwise the fragment helper injects the
		// presenter.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
		}
	}
}
