/*
 * Dagger members injector for TradingEvaluateActivity. It keeps a ChargeRecordPresenter provider
 * given to create or the constructor, and hands it with each non-null activity to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.record;

import com.talnobex.evcharge.presenter.ChargeRecordPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingEvaluateActivity_MembersInjector implements MembersInjector<TradingEvaluateActivity> {
    /**
     * Final field written only by the constructor, so every call uses the same provider.
     */
    private final Provider<ChargeRecordPresenter> presenterProvider;

    public TradingEvaluateActivity_MembersInjector(Provider<ChargeRecordPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TradingEvaluateActivity> create(Provider<ChargeRecordPresenter> presenterProvider) {

        return new TradingEvaluateActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TradingEvaluateActivity instance) {
        // Null input ends in NullPointerException with the standard members-injection message, and
        // the provider is not passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
