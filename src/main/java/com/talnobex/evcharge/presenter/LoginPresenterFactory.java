/*
 * Builds LoginPresenter instances for Dagger. Each get() takes an ApiClient from the provider,
 * constructs the presenter with it and then applies the members injector to the new object.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<ApiClient> provider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<ApiClient> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public LoginPresenter get() {
        // Constructor injection happens first and member injection second, so injected fields are
        // set only after the constructor has run.
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(provider.get()));
    }

    /**
     * A static entry point that wraps the two arguments in a new factory.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<ApiClient> provider) {
        return new LoginPresenterFactory(membersInjector, provider);
    }
}
