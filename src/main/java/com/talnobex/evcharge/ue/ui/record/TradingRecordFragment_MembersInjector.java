/*
 * Dagger members injector that stores a presenter provider. For each fragment instance it hands
 * that provider to BaseFragmentMembersInjector.injectPresenter, which supplies the fragment's
 * presenter field.
 */
package com.talnobex.evcharge.ue.ui.record;

import com.talnobex.evcharge.presenter.TradingRecordPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingRecordFragment_MembersInjector implements MembersInjector<TradingRecordFragment> {
    private final Provider<TradingRecordPresenter> presenterProvider;

    public TradingRecordFragment_MembersInjector(Provider<TradingRecordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TradingRecordFragment> create(Provider<TradingRecordPresenter> presenterProvider) {
        return new TradingRecordFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TradingRecordFragment instance) {
        // A null instance fails fast with a NullPointerException and a message, instead of failing
        // inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
