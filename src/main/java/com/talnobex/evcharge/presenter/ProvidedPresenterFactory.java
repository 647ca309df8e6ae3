package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a PaymentPresenter, despite its name, then injects members.
 */
public final class ProvidedPresenterFactory implements Factory<PaymentPresenter> {
    private final MembersInjector<PaymentPresenter> membersInjector;
    private final Provider<ApiClient> provider;

    public ProvidedPresenterFactory(MembersInjector<PaymentPresenter> membersInjector, Provider<ApiClient> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public PaymentPresenter get() {
        // A new instance on every call.
        return MembersInjectors.injectMembers(membersInjector, new PaymentPresenter(provider.get()));
    }

    public static Factory<PaymentPresenter> create(MembersInjector<PaymentPresenter> membersInjector, Provider<ApiClient> provider) {
        return new ProvidedPresenterFactory(membersInjector, provider);
    }
}
