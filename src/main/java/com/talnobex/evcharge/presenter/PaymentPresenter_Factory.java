/*
 * Builds presenters on demand: each get passes a freshly provided ApiClient to the
 * PaymentPresenter constructor, and only after that hands the new instance to the members
 * injector.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a PaymentPresenter, then injects members.
 */
public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
    private final MembersInjector<PaymentPresenter> membersInjector;
    private final Provider<ApiClient> provider;

    public PaymentPresenter_Factory(MembersInjector<PaymentPresenter> membersInjector, Provider<ApiClient> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public PaymentPresenter get() {
        // Ordering matters: member injection can only run on an instance that already exists, so
        // the constructor call comes first.
        return MembersInjectors.injectMembers(membersInjector, new PaymentPresenter(provider.get()));
    }

    public static Factory<PaymentPresenter> create(MembersInjector<PaymentPresenter> membersInjector, Provider<ApiClient> provider) {
        // Convenience constructor wrapper; it keeps no shared or cached factory between calls.
        return new PaymentPresenter_Factory(membersInjector, provider);
    }
}
