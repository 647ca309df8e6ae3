/*
 * Dagger factory for FeedbackPresenter. The presenter is constructed around the ApiClient that
 * serviceProvider returns, then membersInjector fills its remaining members before the same object
 * is returned.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private final MembersInjector<FeedbackPresenter> membersInjector;
    private final Provider<ApiClient> serviceProvider;

    public FeedbackPresenter_Factory(MembersInjector<FeedbackPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        this.membersInjector = membersInjector;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Nothing is cached, so every call asks the provider again and yields a distinct presenter.
     */
    @Override
    public FeedbackPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new FeedbackPresenter(this.serviceProvider.get()));
    }

    public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
        return new FeedbackPresenter_Factory(membersInjector, serviceProvider);
    }
}
