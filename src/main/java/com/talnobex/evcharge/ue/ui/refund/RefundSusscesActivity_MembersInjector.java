/*
 * Dagger members injector that wires a ProfilePresenter provider into RefundSusscesActivity
 * through BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.refund;

import com.talnobex.evcharge.presenter.ProfilePresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundSusscesActivity_MembersInjector implements MembersInjector<RefundSusscesActivity> {
    /**
     * Final, so the provider chosen at creation is the one used for every injection.
     */
    private final Provider<ProfilePresenter> presenterProvider;

    public RefundSusscesActivity_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RefundSusscesActivity> create(Provider<ProfilePresenter> presenterProvider) {
        return new RefundSusscesActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RefundSusscesActivity instance) {
        // Null targets throw NullPointerException; any other activity is delegated with the stored
        // provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
