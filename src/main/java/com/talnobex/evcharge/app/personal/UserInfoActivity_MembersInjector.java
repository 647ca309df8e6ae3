/*
 * Injects a FeedbackPresenter provider into UserInfoActivity by way of
 * BaseIIActivityMembersInjector.injectPresenter, and checks for a null activity first.
 */
package com.talnobex.evcharge.app.personal;

import com.talnobex.evcharge.presenter.FeedbackPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
    private final Provider<FeedbackPresenter> presenterProvider;

    public UserInfoActivity_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Each call builds a new injector around the given provider; nothing is cached here.
     */
    public static MembersInjector<UserInfoActivity> create(Provider<FeedbackPresenter> presenterProvider) {
        return new UserInfoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserInfoActivity instance) {
        // Null means there is no activity to inject into, so a NullPointerException is raised
        // instead of calling the delegate.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
