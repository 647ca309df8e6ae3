/*
 * Dagger members injector that sets the presenter field of any BaseFragment from a provider. It
 * also has a static helper that injects without building an injector instance.
 */
package com.talnobex.evcharge.ue.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<T> implements MembersInjector<BaseFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseFragmentMembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T> MembersInjector<BaseFragment<T>> create(Provider<T> mPresenterProvider) {
        return new BaseFragmentMembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = mPresenterProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this does not check for a null fragment, so a null instance fails with
     * NullPointerException at the field assignment.
     */
    public static <T> void injectPresenter(BaseFragment<T> instance, Provider<T> mPresenterProvider) {
        instance.presenter = mPresenterProvider.get();
    }
}
