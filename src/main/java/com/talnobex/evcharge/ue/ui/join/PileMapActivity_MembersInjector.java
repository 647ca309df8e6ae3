/*
 * Injects a LocationPresenter into PileMapActivity. It keeps the given provider and, on each
 * injection, hands the activity and provider to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.join;

import com.talnobex.evcharge.presenter.LocationPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PileMapActivity_MembersInjector implements MembersInjector<PileMapActivity> {
    private final Provider<LocationPresenter> presenterProvider;

    public PileMapActivity_MembersInjector(Provider<LocationPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<PileMapActivity> create(Provider<LocationPresenter> provider) {
        return new PileMapActivity_MembersInjector(provider);
    }

    /**
     * Throws a NullPointerException for a null activity rather than ignoring it.
     */
    @Override
    public void injectMembers(PileMapActivity instance) {
        if (instance != null) {
            BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
