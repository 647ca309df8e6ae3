/*
 * Dagger members injector that sets a PromotionPresenter on an ActyListActivity. It keeps the
 * provider given at creation and, for each non-null activity, hands that provider to the shared
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.activity;

import com.talnobex.evcharge.presenter.PromotionPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActyListActivityMembersInjector implements MembersInjector<ActyListActivity> {
    private final Provider<PromotionPresenter> presenterProvider;


    public ActyListActivityMembersInjector(Provider<PromotionPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<ActyListActivity> create(
            Provider<PromotionPresenter> presenterProvider) {
        return new ActyListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ActyListActivity instance) {
        // A null activity is rejected with NullPointerException before the shared injector is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }

}
