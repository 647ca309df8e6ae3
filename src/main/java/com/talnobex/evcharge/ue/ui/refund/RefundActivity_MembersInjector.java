/*
 * Dagger members injector for RefundActivity. It stores a RefundPresenter provider and delegates
 * each non-null activity to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.refund;

import com.talnobex.evcharge.presenter.RefundPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
    /**
     * Written once by the constructor, which create calls.
     */
    private final Provider<RefundPresenter> presenterProvider;

    public RefundActivity_MembersInjector(Provider<RefundPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RefundActivity> create(Provider<RefundPresenter> presenterProvider) {
        return new RefundActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RefundActivity instance) {
        // A null activity throws NullPointerException; otherwise the same stored provider is
        // forwarded every time.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
