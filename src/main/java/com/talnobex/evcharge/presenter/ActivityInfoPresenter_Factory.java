/*
 * Creates ActivityInfoPresenter objects for Dagger. It passes one ApiClient from the stored
 * provider into the constructor, then runs the members injector over the result.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityInfoPresenter_Factory implements Factory<ActivityInfoPresenter> {
    private final MembersInjector<ActivityInfoPresenter> membersInjector;
    private final Provider<ApiClient> provider;

    public ActivityInfoPresenter_Factory(MembersInjector<ActivityInfoPresenter> membersInjector, Provider<ApiClient> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * Nothing is cached here. Each call asks the provider again and returns a new presenter with
     * its members injected.
     */
    @Override
    public ActivityInfoPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ActivityInfoPresenter(provider.get()));
    }

    /**
     * Static counterpart of the constructor, returned as the Factory interface type.
     */
    public static Factory<ActivityInfoPresenter> create(MembersInjector<ActivityInfoPresenter> membersInjector, Provider<ApiClient> provider) {
        return new ActivityInfoPresenter_Factory(membersInjector, provider);
    }
}
