/*
 * Injects a ChargePilePresenter into PileJoinActivity. It keeps the given provider and, on each
 * injection, hands the activity and provider to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.join;

import com.talnobex.evcharge.presenter.ChargePilePresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PileJoinActivity_MembersInjector implements MembersInjector<PileJoinActivity> {
    private final Provider<ChargePilePresenter> presenterProvider;

    public PileJoinActivity_MembersInjector(Provider<ChargePilePresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<PileJoinActivity> create(Provider<ChargePilePresenter> provider) {
        return new PileJoinActivity_MembersInjector(provider);
    }

    /**
     * A null activity is rejected with a NullPointerException instead of being skipped.
     */
    @Override
    public void injectMembers(PileJoinActivity instance) {
        if (instance != null) {
            BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
