/*
 * Gives Dagger BookingRecordPresenter instances. Each one is constructed with an ApiClient drawn
 * from the provider, then passed through the members injector, which returns it with its injected
 * members set.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookingRecordPresenter_Factory implements Factory<BookingRecordPresenter> {
  private final MembersInjector<BookingRecordPresenter> membersInjector;

  private final Provider<ApiClient> provider;

  public BookingRecordPresenter_Factory(
      MembersInjector<BookingRecordPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Called once for each presenter Dagger needs. The provider is consulted on every call, and no
   * instance is kept between calls.
   */
  @Override
  public BookingRecordPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BookingRecordPresenter(provider.get()));
  }

  /**
   * Static factory method matching the constructor's two arguments.
   */
  public static Factory<BookingRecordPresenter> create(
      MembersInjector<BookingRecordPresenter> membersInjector, Provider<ApiClient> provider) {
    return new BookingRecordPresenter_Factory(membersInjector, provider);
  }
}
