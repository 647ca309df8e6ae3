/*
 * Dagger members injector that sets a PayPresenter on an ActyDetailActivity. It keeps the provider
 * given at creation and, for each non-null activity, hands that provider to the shared
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.activity;

import com.talnobex.evcharge.presenter.PayPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActyDetailActivityMembersInjector implements MembersInjector<ActyDetailActivity> {
    private final Provider<PayPresenter> presenterProvider;


    public ActyDetailActivityMembersInjector(Provider<PayPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<ActyDetailActivity> create(
            Provider<PayPresenter> presenterProvider) {
        return new ActyDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ActyDetailActivity instance) {
        // A null activity is rejected with NullPointerException before the shared injector is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }

}
