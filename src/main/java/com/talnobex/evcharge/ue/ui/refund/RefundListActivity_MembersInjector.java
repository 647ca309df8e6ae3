/*
 * Dagger members injector for RefundListActivity. It holds a RefundListPresenter provider and
 * passes it, with each non-null activity, to the shared activity injector.
 */
package com.talnobex.evcharge.ue.ui.refund;

import com.talnobex.evcharge.presenter.RefundListPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundListActivity_MembersInjector implements MembersInjector<RefundListActivity> {
    /**
     * Final, so the provider fixed at creation is the only one ever handed on.
     */
    private final Provider<RefundListPresenter> presenterProvider;

    public RefundListActivity_MembersInjector(Provider<RefundListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RefundListActivity> create(Provider<RefundListPresenter> presenterProvider) {
        return new RefundListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RefundListActivity instance) {
        // This null check is the only step before delegation; a null target throws
        // NullPointerException and nothing is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
