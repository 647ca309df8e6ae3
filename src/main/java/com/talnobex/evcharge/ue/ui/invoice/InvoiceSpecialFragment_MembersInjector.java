/*
 * Dagger members injector for InvoiceSpecialFragment. It keeps one Provider of
 * InvoiceRecordPresenter2, and for each non-null fragment given to injectMembers it passes the
 * fragment and that provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import com.talnobex.evcharge.presenter.InvoiceRecordPresenter2;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceSpecialFragment_MembersInjector implements MembersInjector<InvoiceSpecialFragment> {
    /**
     * Set once by the constructor; the static create method only wraps that constructor.
     */
    private final Provider<InvoiceRecordPresenter2> presenterProvider;

    public InvoiceSpecialFragment_MembersInjector(Provider<InvoiceRecordPresenter2> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<InvoiceSpecialFragment> create(Provider<InvoiceRecordPresenter2> provider) {
        return new InvoiceSpecialFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(InvoiceSpecialFragment instance) {
        // A null target throws NullPointerException before anything is injected. Otherwise the
        // provider itself is handed on, not a presenter taken from it.
        if (instance != null) {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
