/*
 * Factory for MessagePresenter. get() takes a client from the ApiClient provider, constructs the
 * presenter with it, and then runs the members injector. The two final fields are the factory's
 * only state, and every get() produces a separate presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public MessagePresenter_Factory(MembersInjector<MessagePresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public MessagePresenter get() {
    // Construction must finish before members injection, because injectMembers operates on the
    // instance built here and returns it.
    return MembersInjectors.injectMembers(membersInjector, new MessagePresenter(provider.get()));
  }

  public static Factory<MessagePresenter> create(MembersInjector<MessagePresenter> membersInjector, Provider<ApiClient> provider) {    
    return new MessagePresenter_Factory(membersInjector, provider);
  }
}
