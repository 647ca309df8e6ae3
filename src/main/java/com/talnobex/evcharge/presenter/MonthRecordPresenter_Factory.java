/*
 * Produces MonthRecordPresenter objects for Dagger. get() passes a freshly requested ApiClient to
 * the constructor, then lets the members injector complete the object. The factory holds no
 * presenter between calls, so each call yields a new one.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MonthRecordPresenter_Factory implements Factory<MonthRecordPresenter> {
  private final MembersInjector<MonthRecordPresenter> membersInjector;

  /**
   * Consulted once per get() call; this class does not keep the client it returns.
   */
  private final Provider<ApiClient> provider;

  public MonthRecordPresenter_Factory(
      MembersInjector<MonthRecordPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public MonthRecordPresenter get() {
    // injectMembers returns the same presenter it was given, after filling that presenter's
    // injected members.
    return MembersInjectors.injectMembers(
        membersInjector, new MonthRecordPresenter(provider.get()));
  }

  public static Factory<MonthRecordPresenter> create(
      MembersInjector<MonthRecordPresenter> membersInjector, Provider<ApiClient> provider) {
    return new MonthRecordPresenter_Factory(membersInjector, provider);
  }
}
