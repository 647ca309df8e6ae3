/*
 * Builds WalletPresenter instances for Dagger. Each get() constructs a presenter with an ApiClient
 * from the provider and then applies the members injector to it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenterFactory implements Factory<WalletPresenter> {
    private final MembersInjector<WalletPresenter> membersInjector;
    private final Provider<ApiClient> provider;

    public WalletPresenterFactory(MembersInjector<WalletPresenter> membersInjector, Provider<ApiClient> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public WalletPresenter get() {
        // Member injection happens after the constructor runs, and the same object is returned.
        return MembersInjectors.injectMembers(membersInjector, new WalletPresenter(provider.get()));
    }

    /**
     * Static entry point that stores both arguments in a new factory.
     */
    public static Factory<WalletPresenter> create(MembersInjector<WalletPresenter> membersInjector, Provider<ApiClient> provider) {
        return new WalletPresenterFactory(membersInjector, provider);
    }
}
