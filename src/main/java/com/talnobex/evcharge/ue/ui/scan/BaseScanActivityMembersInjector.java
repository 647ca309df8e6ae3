/*
 * Dagger members injector for BaseScanActivity, generic over the presenter type, that passes each
 * activity and its presenter provider to the shared BaseIIActivityMembersInjector.injectPresenter
 * helper.
 */
package com.talnobex.evcharge.ue.ui.scan;

import com.talnobex.evcharge.presenter.PileGunPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseScanActivityMembersInjector<T extends PileGunPresenter> implements MembersInjector<BaseScanActivity<T>> {
    private final Provider<T> provider;

    public BaseScanActivityMembersInjector(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static <T extends PileGunPresenter> MembersInjector<BaseScanActivity<T>> create(Provider<T> provider) {
        return new BaseScanActivityMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseScanActivity<T> instance) {
        // A null target is rejected with its own exception before anything is delegated.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        BaseIIActivityMembersInjector.injectPresenter(instance, provider);
    }
}
