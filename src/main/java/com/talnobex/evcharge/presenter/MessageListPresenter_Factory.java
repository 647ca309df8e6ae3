/*
 * Builds MessageListPresenter instances for Dagger by combining a client from an ApiClient
 * provider with a members injector. get() is the only method that does work. It constructs first
 * and injects members second, and it caches nothing between calls.
 */
package com.talnobex.evcharge.presenter;

import javax.inject.Provider;

public final class MessageListPresenter_Factory implements dagger.internal.Factory<MessageListPresenter> {
  private final dagger.MembersInjector<MessageListPresenter> membersInjector;

  /**
   * Read on each get(); the client it returns is passed straight into the presenter constructor.
   */
  private final Provider<com.talnobex.evcharge.api.ApiClient> apiProvider;

  public MessageListPresenter_Factory(dagger.MembersInjector<MessageListPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MessageListPresenter get() {
    // A new presenter is created on every call. injectMembers then fills its remaining members and
    // returns that same object.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new MessageListPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<MessageListPresenter> create(
      dagger.MembersInjector<MessageListPresenter> membersInjector,
      Provider<com.talnobex.evcharge.api.ApiClient> apiProvider) {
    return new MessageListPresenter_Factory(membersInjector, apiProvider);
  }
}
