/*
 * Dagger members injector that injects MyBalanceActivity with a UserInfoPresenter provider through
 * the shared activity helper BaseIIActivityMembersInjector.
 */
package com.talnobex.evcharge.ue.ui.refund;

import com.talnobex.evcharge.presenter.UserInfoPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBalanceActivity_MembersInjector implements MembersInjector<MyBalanceActivity> {
    /**
     * Held for the injector's lifetime and reused on each call.
     */
    private final Provider<UserInfoPresenter> presenterProvider;

    public MyBalanceActivity_MembersInjector(Provider<UserInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyBalanceActivity> create(Provider<UserInfoPresenter> presenterProvider) {
        return new MyBalanceActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyBalanceActivity instance) {
        // The two paths exclude each other: null throws NullPointerException, and any other
        // activity is delegated with the stored provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
