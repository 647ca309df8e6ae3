/*
 * Dagger members injector for ScanActivity that passes each instance and its SimplePresenter
 * provider to the shared BaseIIActivityMembersInjector.injectPresenter helper.
 */
package com.talnobex.evcharge.ue.ui.scan;

import com.talnobex.evcharge.presenter.SimplePresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivityMembersInjector implements MembersInjector<ScanActivity> {
    private final Provider<SimplePresenter> provider;

    public ScanActivityMembersInjector(Provider<SimplePresenter> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<ScanActivity> create(Provider<SimplePresenter> provider) {
        return new ScanActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ScanActivity instance) {
        // A null target is rejected with its own exception before delegating.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        BaseIIActivityMembersInjector.injectPresenter(instance, provider);
    }
}
