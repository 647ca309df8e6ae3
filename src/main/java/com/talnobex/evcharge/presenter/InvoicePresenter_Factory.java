/*
 * Lets Dagger create InvoicePresenter objects, which take an ApiClient in their constructor and
 * receive further members afterwards. The factory holds an injector and a provider and nothing
 * else.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import javax.inject.Provider;

/**
 * Provider that builds an InvoicePresenter from the ApiClient provider and then hands it to
 * MembersInjectors.injectMembers together with membersInjector.
 */
public final class InvoicePresenter_Factory implements dagger.internal.Factory<InvoicePresenter> {

    private final dagger.MembersInjector<InvoicePresenter> membersInjector;
    /**
     * Queried once per get() call; the factory does not store the client it receives.
     */
    private final Provider<ApiClient> apiServiceProvider;

    public InvoicePresenter_Factory(dagger.MembersInjector<InvoicePresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public InvoicePresenter get() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new InvoicePresenter(apiServiceProvider.get()));
    }

    /**
     * Same as calling the constructor, but the result is typed as the Factory interface, so
     * callers see only get().
     */
    public static dagger.internal.Factory<InvoicePresenter> create(dagger.MembersInjector<InvoicePresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
        return new InvoicePresenter_Factory(membersInjector, apiServiceProvider);
    }
}
