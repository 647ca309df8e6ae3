/*
 * Turns an ApiClient provider and a members injector into TradingRecordPresenter instances. get()
 * resolves the client at call time rather than at construction, builds the presenter, injects its
 * members and returns it. The factory's fields do not change after construction.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TradingRecordPresenter_Factory implements Factory<TradingRecordPresenter> {
  private final MembersInjector<TradingRecordPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public TradingRecordPresenter_Factory(MembersInjector<TradingRecordPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public TradingRecordPresenter get() {
    // Because the provider is read inside get(), a change in what it returns reaches only
    // presenters built afterwards.
    return MembersInjectors.injectMembers(membersInjector, new TradingRecordPresenter(provider.get()));
  }

  public static Factory<TradingRecordPresenter> create(MembersInjector<TradingRecordPresenter> membersInjector, Provider<ApiClient> provider) {    
    return new TradingRecordPresenter_Factory(membersInjector, provider);
  }
}
