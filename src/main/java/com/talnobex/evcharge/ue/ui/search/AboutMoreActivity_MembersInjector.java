package com.talnobex.evcharge.ue.ui.search;

import com.talnobex.evcharge.presenter.StationsListPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a StationsListPresenter into AboutMoreActivity. It throws on a null instance before
 * delegating, so misuse fails with a clear message.
 */
public final class AboutMoreActivity_MembersInjector implements MembersInjector<AboutMoreActivity> {
    /**
     * Stored only; no StationsListPresenter is obtained by this class.
     */
    private final Provider<StationsListPresenter> provider;

    public AboutMoreActivity_MembersInjector(Provider<StationsListPresenter> provider) {
        this.provider = provider;
    }

    /**
     * Static factory equivalent to the constructor, typed as MembersInjector.
     */
    public static MembersInjector<AboutMoreActivity> create(Provider<StationsListPresenter> provider) {
        return new AboutMoreActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(AboutMoreActivity instance) {
        // Checked before delegation, so the shared helper never receives a null activity.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // Same shared helper as the other screens, so presenter wiring stays the same across
        // activities.
        BaseIIActivityMembersInjector.injectPresenter(instance, provider);
    }
}
