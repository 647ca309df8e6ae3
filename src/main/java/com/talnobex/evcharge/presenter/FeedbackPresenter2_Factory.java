/*
 * Creates FeedbackPresenter2 instances for Dagger. get() takes an ApiClient from serviceProvider,
 * uses it as the only constructor argument, and then lets membersInjector set the presenter's
 * other injected members. The static create method builds the same factory as the constructor.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter2_Factory implements Factory<FeedbackPresenter2> {
    private final MembersInjector<FeedbackPresenter2> membersInjector;
    private final Provider<ApiClient> serviceProvider;

    public FeedbackPresenter2_Factory(MembersInjector<FeedbackPresenter2> membersInjector, Provider<ApiClient> serviceProvider) {
        this.membersInjector = membersInjector;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Each call produces a new presenter. Member injection needs a constructed instance, which is
     * why it follows the constructor call.
     */
    @Override
    public FeedbackPresenter2 get() {
        return MembersInjectors.injectMembers(this.membersInjector, new FeedbackPresenter2(this.serviceProvider.get()));
    }

    public static Factory<FeedbackPresenter2> create(MembersInjector<FeedbackPresenter2> membersInjector, Provider<ApiClient> serviceProvider) {
        return new FeedbackPresenter2_Factory(membersInjector, serviceProvider);
    }
}
