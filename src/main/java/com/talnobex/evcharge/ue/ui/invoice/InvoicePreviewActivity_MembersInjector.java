/*
 * A Dagger members injector for InvoicePreviewActivity: it holds a SubmitOrderPresenter provider
 * and, for each non-null activity, BaseIIActivityMembersInjector.injectPresenter sets the
 * presenter.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import com.talnobex.evcharge.presenter.SubmitOrderPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicePreviewActivity_MembersInjector implements MembersInjector<InvoicePreviewActivity> {

	private final Provider<SubmitOrderPresenter> presenterProvider;

	public InvoicePreviewActivity_MembersInjector(Provider<SubmitOrderPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	/**
	 * A static factory that only calls the constructor, so both ways of building the injector
	 * behave the same.
	 */
	public static MembersInjector<InvoicePreviewActivity> create(Provider<SubmitOrderPresenter> presenterProvider) {
		return new InvoicePreviewActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(InvoicePreviewActivity instance) {
		// A null activity throws a NullPointerException; only the else branch performs injection.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
		}
	}
}
