/*
 * Creates ChargeListPresenter objects for Dagger. get() reads an ApiClient from serviceProvider,
 * constructs the presenter with it, and passes that object through membersInjector. The injected
 * instance is what callers receive.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargeListPresenter_Factory implements Factory<ChargeListPresenter> {
    private final MembersInjector<ChargeListPresenter> membersInjector;
    private final Provider<ApiClient> serviceProvider;

    public ChargeListPresenter_Factory(MembersInjector<ChargeListPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        this.membersInjector = membersInjector;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Nothing is stored between calls. Each call yields a new presenter whose injected members are
     * set only after its constructor has run.
     */
    @Override
    public ChargeListPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new ChargeListPresenter(this.serviceProvider.get()));
    }

    public static Factory<ChargeListPresenter> create(MembersInjector<ChargeListPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        return new ChargeListPresenter_Factory(membersInjector, serviceProvider);
    }
}
