package com.talnobex.evcharge.ue.ui.scan;

import com.talnobex.evcharge.presenter.ScanPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ScanPresenter into ScanChargeActivity. A null instance is rejected with an explicit
 * message before any field access.
 */
public final class ScanChargeActivityMembersInjector implements MembersInjector<ScanChargeActivity> {
    private final Provider<ScanPresenter> provider;

    public ScanChargeActivityMembersInjector(Provider<ScanPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<ScanChargeActivity> create(Provider<ScanPresenter> provider) {
        return new ScanChargeActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ScanChargeActivity instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // Only the presenter field is injected here; the view and context are attached later in
        // onCreate.
        BaseIIActivityMembersInjector.injectPresenter(instance, provider);
    }
}
