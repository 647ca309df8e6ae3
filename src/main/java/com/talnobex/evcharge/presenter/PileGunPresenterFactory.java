/*
 * Builds PileGunPresenter instances for Dagger, generic over the same view type. Each get()
 * constructs a new presenter with an ApiClient from the provider, then applies the members
 * injector and returns the result.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ProfileView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PileGunPresenterFactory<T extends ProfileView> implements Factory<PileGunPresenter<T>> {
    private final MembersInjector<PileGunPresenter<T>> membersInjector;
    private final Provider<ApiClient> provider;

    public PileGunPresenterFactory(MembersInjector<PileGunPresenter<T>> membersInjector, Provider<ApiClient> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public PileGunPresenter<T> get() {
        // Each call constructs a separate presenter, and member injection runs after the
        // constructor.
        return MembersInjectors.injectMembers(membersInjector, new PileGunPresenter<T>(provider.get()));
    }

    /**
     * The type parameter is inferred from the arguments, so one factory serves a single view type.
     */
    public static <T extends ProfileView> Factory<PileGunPresenter<T>> create(MembersInjector<PileGunPresenter<T>> membersInjector, Provider<ApiClient> provider) {
        return new PileGunPresenterFactory<T>(membersInjector, provider);
    }
}
