/*
 * A Dagger members injector for ApplyInvoiceActivity: it stores an InvoicePresenter2 provider and,
 * in the else branch of injectMembers, passes it with the activity to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import com.talnobex.evcharge.presenter.InvoicePresenter2;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyInvoiceActivity_MembersInjector implements MembersInjector<ApplyInvoiceActivity> {

	private final Provider<InvoicePresenter2> presenterProvider;

	public ApplyInvoiceActivity_MembersInjector(Provider<InvoicePresenter2> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	/**
	 * A static factory with the same effect as the constructor.
	 */
	public static MembersInjector<ApplyInvoiceActivity> create(Provider<InvoicePresenter2> presenterProvider) {
		return new ApplyInvoiceActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(ApplyInvoiceActivity instance) {
		// Only a non-null activity reaches the else branch, where injection happens.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
		}
	}
}
