/*
 * A Dagger members injector for InvoiceDetailActivity: it keeps an InvoiceDetailPresenter
 * provider, and for each non-null activity, BaseIIActivityMembersInjector.injectPresenter installs
 * the presenter.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import com.talnobex.evcharge.presenter.InvoiceDetailPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceDetailActivity_MembersInjector implements MembersInjector<InvoiceDetailActivity> {

	private final Provider<InvoiceDetailPresenter> presenterProvider;

	public InvoiceDetailActivity_MembersInjector(Provider<InvoiceDetailPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	/**
	 * A static factory that only calls the constructor, so both ways of building the injector
	 * behave the same.
	 */
	public static MembersInjector<InvoiceDetailActivity> create(Provider<InvoiceDetailPresenter> presenterProvider) {
		return new InvoiceDetailActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(InvoiceDetailActivity instance) {
		// The else branch is reached only for a non-null activity; null throws a
		// NullPointerException.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
		}
	}
}
