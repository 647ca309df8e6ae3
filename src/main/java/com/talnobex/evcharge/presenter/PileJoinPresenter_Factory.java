/*
 * Creates PileJoinPresenter instances for Dagger. get() requests a client from serviceProvider,
 * constructs the presenter with it, and then lets the members injector fill the remaining members.
 * The factory has no state beyond these two final fields and builds a new presenter on each call.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PileJoinPresenter_Factory implements Factory<PileJoinPresenter> {
    private final MembersInjector<PileJoinPresenter> membersInjector;
    /**
     * Holds the ApiClient source; get() queries it once per call instead of storing the client.
     */
    private final Provider<ApiClient> serviceProvider;

    public PileJoinPresenter_Factory(MembersInjector<PileJoinPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        this.membersInjector = membersInjector;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public PileJoinPresenter get() {
        // Members injection must follow construction because it works on an existing instance,
        // which injectMembers then returns.
        return MembersInjectors.injectMembers(this.membersInjector, new PileJoinPresenter(this.serviceProvider.get()));
    }

    public static Factory<PileJoinPresenter> create(MembersInjector<PileJoinPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        return new PileJoinPresenter_Factory(membersInjector, serviceProvider);
    }
}
