/*
 * Builds RegisterPresenter instances for Dagger. Each get() constructs a presenter with an
 * ApiClient taken from the provider, then runs the members injector on that new object.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
    private final MembersInjector<RegisterPresenter> membersInjector;
    private final Provider<ApiClient> provider;

    public RegisterPresenterFactory(MembersInjector<RegisterPresenter> membersInjector, Provider<ApiClient> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public RegisterPresenter get() {
        // The injector runs after construction, so injected members are not yet set inside the
        // constructor.
        return MembersInjectors.injectMembers(membersInjector, new RegisterPresenter(provider.get()));
    }

    /**
     * Static entry point that wraps both arguments in a new factory.
     */
    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector, Provider<ApiClient> provider) {
        return new RegisterPresenterFactory(membersInjector, provider);
    }
}
