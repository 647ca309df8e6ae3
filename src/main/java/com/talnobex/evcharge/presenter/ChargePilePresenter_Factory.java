/*
 * Dagger factory for ChargePilePresenter. The presenter receives an ApiClient from serviceProvider
 * through its constructor, and membersInjector then fills its remaining injected members.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargePilePresenter_Factory implements Factory<ChargePilePresenter> {
    private final MembersInjector<ChargePilePresenter> membersInjector;
    private final Provider<ApiClient> serviceProvider;

    public ChargePilePresenter_Factory(MembersInjector<ChargePilePresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        this.membersInjector = membersInjector;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Every call builds and injects a separate presenter, fetching the ApiClient again.
     */
    @Override
    public ChargePilePresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new ChargePilePresenter(this.serviceProvider.get()));
    }

    /**
     * Static builder, equivalent to using the constructor directly.
     */
    public static Factory<ChargePilePresenter> create(MembersInjector<ChargePilePresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        return new ChargePilePresenter_Factory(membersInjector, serviceProvider);
    }
}
