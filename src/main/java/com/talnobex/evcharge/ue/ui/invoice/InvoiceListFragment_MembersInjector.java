/*
 * A Dagger members injector for InvoiceListFragment: it stores an InvoiceRecordPresenter3 provider
 * and delegates injection of each non-null fragment to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import com.talnobex.evcharge.presenter.InvoiceRecordPresenter3;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceListFragment_MembersInjector implements MembersInjector<InvoiceListFragment> {

	private final Provider<InvoiceRecordPresenter3> presenterProvider;

	public InvoiceListFragment_MembersInjector(Provider<InvoiceRecordPresenter3> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	/**
	 * A static factory that only calls the constructor, so both ways of building the injector
	 * behave the same.
	 */
	public static MembersInjector<InvoiceListFragment> create(Provider<InvoiceRecordPresenter3> presenterProvider) {
		return new InvoiceListFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(InvoiceListFragment instance) {
		// A null fragment is stopped with a NullPointerException before the helper runs.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
		}
	}
}
