/*
 * Hands RechargeActivity a Provider of PayPresenter3 through
 * BaseIIActivityMembersInjector.injectPresenter. The injector's only state is the final provider
 * set at construction, so one instance can be reused for any number of activities.
 */
package com.talnobex.evcharge.app.personal;

import com.talnobex.evcharge.presenter.PayPresenter3;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
    private final Provider<PayPresenter3> presenterProvider;

    public RechargeActivity_MembersInjector(Provider<PayPresenter3> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RechargeActivity> create(Provider<PayPresenter3> presenterProvider) {
        return new RechargeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RechargeActivity instance) {
        // Rejects a null activity with NullPointerException, so the delegate is never called
        // without a target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
