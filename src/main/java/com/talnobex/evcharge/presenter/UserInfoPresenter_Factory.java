/*
 * Serves UserInfoPresenter to Dagger through a single get() path, and create() offers a static way
 * to build the factory from the same two dependencies. Both references are final, so one factory
 * always builds presenters with the same provider and injector.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a UserInfoPresenter; the constructor argument comes from the
 * provider, then field and method injection runs on the new instance.
 */
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
    private final MembersInjector<UserInfoPresenter> membersInjector;
    private final Provider<ApiClient> serviceProvider;

    public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        this.membersInjector = membersInjector;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public UserInfoPresenter get() {
        // The constructor runs before injection, so members set by membersInjector are not visible
        // inside the UserInfoPresenter constructor. serviceProvider is read again on every call.
        return MembersInjectors.injectMembers(this.membersInjector, new UserInfoPresenter(this.serviceProvider.get()));
    }

    public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        return new UserInfoPresenter_Factory(membersInjector, serviceProvider);
    }
}
