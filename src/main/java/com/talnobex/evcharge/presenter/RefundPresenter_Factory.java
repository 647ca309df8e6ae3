/*
 * Creates RefundPresenter objects for Dagger. get() passes a client from the ApiClient provider to
 * the constructor, then runs the members injector on the result. The two final fields are the only
 * state, and every get() call builds a separate presenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RefundPresenter_Factory implements Factory<RefundPresenter> {
  private final MembersInjector<RefundPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public RefundPresenter_Factory(MembersInjector<RefundPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  public static Factory<RefundPresenter> create(MembersInjector<RefundPresenter> membersInjector, Provider<ApiClient> provider) {
    return new RefundPresenter_Factory(membersInjector, provider);
  }

  @Override
  public RefundPresenter get() {
    // Members injection runs after construction and returns the object it received.
    return MembersInjectors.injectMembers(membersInjector, new RefundPresenter(provider.get()));
  }
}
