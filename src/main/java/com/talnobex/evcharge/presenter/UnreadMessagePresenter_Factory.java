/*
 * Makes UnreadMessagePresenter objects for the dependency graph. On get(), serviceProvider
 * supplies the ApiClient for the constructor, and membersInjector then fills the presenter's
 * injected members before it is handed back. create() is a static equivalent of the constructor,
 * and no state changes after construction.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UnreadMessagePresenter_Factory implements Factory<UnreadMessagePresenter> {
    private final MembersInjector<UnreadMessagePresenter> membersInjector;
    private final Provider<ApiClient> serviceProvider;

    public UnreadMessagePresenter_Factory(MembersInjector<UnreadMessagePresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        this.membersInjector = membersInjector;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public UnreadMessagePresenter get() {
        // Constructor first, injection second, so injected members are not available inside the
        // constructor.
        return MembersInjectors.injectMembers(this.membersInjector, new UnreadMessagePresenter(this.serviceProvider.get()));
    }

    public static Factory<UnreadMessagePresenter> create(MembersInjector<UnreadMessagePresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        return new UnreadMessagePresenter_Factory(membersInjector, serviceProvider);
    }
}
