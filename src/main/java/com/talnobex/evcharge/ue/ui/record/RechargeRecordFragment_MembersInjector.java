/*
 * Dagger members injector for RechargeRecordFragment. create and the constructor only store a
 * RechargeRecordPresenter provider, and injectMembers checks the fragment for null before handing
 * both to BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.record;

import com.talnobex.evcharge.presenter.RechargeRecordPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeRecordFragment_MembersInjector implements MembersInjector<RechargeRecordFragment> {
    /**
     * Final and set once, so every fragment injected by this object gets the same provider.
     */
    private final Provider<RechargeRecordPresenter> presenterProvider;

    public RechargeRecordFragment_MembersInjector(Provider<RechargeRecordPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RechargeRecordFragment> create(Provider<RechargeRecordPresenter> presenterProvider) {

        return new RechargeRecordFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RechargeRecordFragment instance) {
        // A null fragment throws NullPointerException, and nothing is delegated in that case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
