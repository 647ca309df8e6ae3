/*
 * Builds PayPresenter instances for Dagger. Each get() constructs a presenter with an ApiClient
 * from the provider and then runs the members injector on it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<PayPresenter> {
    private final MembersInjector<PayPresenter> membersInjector;
    private final Provider<ApiClient> provider;

    public PayPresenterFactory(MembersInjector<PayPresenter> membersInjector, Provider<ApiClient> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public PayPresenter get() {
        // Member injection runs on the object after construction and returns it.
        return MembersInjectors.injectMembers(membersInjector, new PayPresenter(provider.get()));
    }

    /**
     * Static entry point that stores both arguments in a new factory.
     */
    public static Factory<PayPresenter> create(MembersInjector<PayPresenter> membersInjector, Provider<ApiClient> provider) {
        return new PayPresenterFactory(membersInjector, provider);
    }
}
