/*
 * Dagger members injector that gives RefundFailDetailActivity a ContactPresenter provider via
 * BaseIIActivityMembersInjector.injectPresenter, after checking that the activity is not null.
 */
package com.talnobex.evcharge.ue.ui.refund;

import com.talnobex.evcharge.presenter.ContactPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundFailDetailActivity_MembersInjector implements MembersInjector<RefundFailDetailActivity> {
    /**
     * Set once by the constructor, which the static create method calls.
     */
    private final Provider<ContactPresenter> presenterProvider;

    public RefundFailDetailActivity_MembersInjector(Provider<ContactPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RefundFailDetailActivity> create(Provider<ContactPresenter> presenterProvider) {
        return new RefundFailDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RefundFailDetailActivity instance) {
        // Injection into a null reference is refused with NullPointerException, and the shared
        // helper is not reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
