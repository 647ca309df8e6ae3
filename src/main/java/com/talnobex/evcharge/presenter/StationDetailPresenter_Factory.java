/*
 * Produces StationDetailPresenter objects for Dagger. get() fetches a client from serviceProvider,
 * passes it to the presenter constructor, and then lets the members injector finish the object.
 * Apart from its two final fields the factory holds no state, so every call returns a new
 * presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationDetailPresenter_Factory implements Factory<StationDetailPresenter> {
    private final MembersInjector<StationDetailPresenter> membersInjector;
    /**
     * Source of the ApiClient; get() reads from it on each call instead of storing a client here.
     */
    private final Provider<ApiClient> serviceProvider;

    public StationDetailPresenter_Factory(MembersInjector<StationDetailPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        this.membersInjector = membersInjector;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public StationDetailPresenter get() {
        // injectMembers runs on the presenter built in this expression and returns that same
        // object.
        return MembersInjectors.injectMembers(this.membersInjector, new StationDetailPresenter(this.serviceProvider.get()));
    }

    public static Factory<StationDetailPresenter> create(MembersInjector<StationDetailPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        return new StationDetailPresenter_Factory(membersInjector, serviceProvider);
    }
}
