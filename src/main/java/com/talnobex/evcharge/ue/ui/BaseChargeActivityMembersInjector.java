/*
 * Dagger members injector that fills the presenter field of a BaseChargeActivity whose presenter
 * type extends OrderChargePresenter. Each injectMembers call asks the provider for a presenter, so
 * whether activities share one depends on the provider's scope.
 */
package com.talnobex.evcharge.ue.ui;

import com.talnobex.evcharge.presenter.OrderChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseChargeActivityMembersInjector<T extends OrderChargePresenter> implements MembersInjector<BaseChargeActivity<T>> {
    private final Provider<T> provider;

    public BaseChargeActivityMembersInjector(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T extends OrderChargePresenter> MembersInjector<BaseChargeActivity<T>> create(Provider<T> provider) {
        return new BaseChargeActivityMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseChargeActivity<T> instance) {
        // A null target fails fast with NullPointerException instead of silently leaving no
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.provider.get();
        }
    }

}
