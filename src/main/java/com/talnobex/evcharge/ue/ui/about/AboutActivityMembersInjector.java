/*
 * Dagger members injector that sets a VersionPresenter on an AboutActivity. It keeps the provider
 * given at creation and, for each non-null activity, hands that provider to the shared
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.about;

import com.talnobex.evcharge.presenter.VersionPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<VersionPresenter> presenterProvider;


    public AboutActivityMembersInjector(Provider<VersionPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<AboutActivity> create(
            Provider<VersionPresenter> presenterProvider) {
        return new AboutActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        // A null activity is rejected with NullPointerException before the shared injector is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }

}
