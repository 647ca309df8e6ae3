/*
 * Dagger members injector that supplies TradingDetailActivity with PayPresenter2. It passes the
 * activity and a stored provider to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.record;

import com.talnobex.evcharge.presenter.PayPresenter2;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingDetailActivity_MembersInjector implements MembersInjector<TradingDetailActivity> {
    /**
     * The provider itself is handed on, not a presenter taken from it.
     */
    private final Provider<PayPresenter2> presenterProvider;

    public TradingDetailActivity_MembersInjector(Provider<PayPresenter2> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TradingDetailActivity> create(Provider<PayPresenter2> presenterProvider) {

        return new TradingDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TradingDetailActivity instance) {
        // Null is refused with NullPointerException before delegation, so the shared helper never
        // receives a null activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
