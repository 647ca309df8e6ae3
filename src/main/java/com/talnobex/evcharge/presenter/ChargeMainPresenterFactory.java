package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import javax.inject.Provider;

/**
 * Provider that builds an InvoicePresenter from the ApiClient provider and then hands it to
 * e.m.j_2.a together with membersInjector.
 */
public final class ChargeMainPresenterFactory implements e.m.e_2<InvoicePresenter> {

    private final e.g_2<InvoicePresenter> membersInjector;
    private final Provider<ApiClient> apiServiceProvider;

    public ChargeMainPresenterFactory(e.g_2<InvoicePresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public InvoicePresenter get() {
        // A new presenter is built on every get(); no instance is cached.
        return e.m.j_2.a(membersInjector, new InvoicePresenter(apiServiceProvider.get()));
    }

    public static e.m.e_2<InvoicePresenter> create(e.g_2<InvoicePresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
        return new ChargeMainPresenterFactory(membersInjector, apiServiceProvider);
    }
}
