/*
 * Injects a UserCenterPresenter provider into PersonalCenterFragment. Unlike the activity
 * injectors in this package, it delegates to BaseFragmentMembersInjector rather than the
 * base-activity injector.
 */
package com.talnobex.evcharge.app.personal;

import com.talnobex.evcharge.presenter.UserCenterPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonalCenterFragment_MembersInjector implements MembersInjector<PersonalCenterFragment> {
    private final Provider<UserCenterPresenter> presenterProvider;

    public PersonalCenterFragment_MembersInjector(Provider<UserCenterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that returns the injector typed as the MembersInjector interface; it builds a
     * new injector on each call.
     */
    public static MembersInjector<PersonalCenterFragment> create(Provider<UserCenterPresenter> presenterProvider) {
        return new PersonalCenterFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PersonalCenterFragment instance) {
        // Passing null throws NullPointerException and injects nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
