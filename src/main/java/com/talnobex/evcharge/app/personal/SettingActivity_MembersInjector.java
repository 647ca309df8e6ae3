/*
 * Dagger members injector that pairs SettingActivity with AccountSettingsPresenter. injectMembers
 * forwards the activity and the provider to the common base-activity helper, and create wraps the
 * constructor.
 */
package com.talnobex.evcharge.app.personal;

import com.talnobex.evcharge.presenter.AccountSettingsPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    /**
     * Final and set once in the constructor, then reused on every injectMembers call.
     */
    private final Provider<AccountSettingsPresenter> presenterProvider;

    public SettingActivity_MembersInjector(Provider<AccountSettingsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<AccountSettingsPresenter> presenterProvider) {
        return new SettingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        // A null activity is reported as NullPointerException before any delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
