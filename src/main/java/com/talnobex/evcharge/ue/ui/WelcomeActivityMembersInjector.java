/*
 * Dagger members injector dedicated to WelcomeActivity. It assigns a FinishUrlPresenter from its
 * provider to the inherited mPresenter field each time injectMembers runs.
 */
package com.talnobex.evcharge.ue.ui;

import com.talnobex.evcharge.presenter.FinishUrlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivityMembersInjector implements MembersInjector<WelcomeActivity> {
    private final Provider<FinishUrlPresenter> provider;

    public WelcomeActivityMembersInjector(Provider<FinishUrlPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<WelcomeActivity> create(Provider<FinishUrlPresenter> provider) {
        return new WelcomeActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        // Rejects a null target with NullPointerException rather than skipping injection silently,
        // matching the other injectors here.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.provider.get();
        }
    }
}
