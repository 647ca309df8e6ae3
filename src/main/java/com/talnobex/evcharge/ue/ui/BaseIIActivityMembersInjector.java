/*
 * Dagger members injector that assigns mPresenter on a BaseIIActivity from a provider. It gets a
 * fresh provider result on each call and offers a static variant that skips creating an injector
 * object.
 */
package com.talnobex.evcharge.ue.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseIIActivityMembersInjector<T> implements MembersInjector<BaseIIActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseIIActivityMembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T> MembersInjector<BaseIIActivity<T>> create(Provider<T> mPresenterProvider) {
        return new BaseIIActivityMembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseIIActivity<T> instance) {
        // A null activity is rejected with an explicit message before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    /**
     * Has no null check, so a null activity surfaces as a plain NullPointerException on
     * assignment.
     */
    public static <T> void injectPresenter(BaseIIActivity<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
