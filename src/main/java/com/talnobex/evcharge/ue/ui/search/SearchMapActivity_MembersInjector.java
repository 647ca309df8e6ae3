package com.talnobex.evcharge.ue.ui.search;

import com.talnobex.evcharge.presenter.StationsPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a StationsPresenter into SearchMapActivity. It refuses a null instance explicitly and
 * then delegates to the shared presenter helper.
 */
public final class SearchMapActivity_MembersInjector implements MembersInjector<SearchMapActivity> {
    /**
     * Kept as given; this class never obtains the StationsPresenter itself.
     */
    private final Provider<StationsPresenter> provider;

    public SearchMapActivity_MembersInjector(Provider<StationsPresenter> provider) {
        this.provider = provider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<SearchMapActivity> create(Provider<StationsPresenter> provider) {
        return new SearchMapActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SearchMapActivity instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // The shared BaseII helper does the assignment; nothing else is set here.
        BaseIIActivityMembersInjector.injectPresenter(instance, provider);
    }
}
