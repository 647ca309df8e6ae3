/*
 * Supplies RefundListPresenter instances through Dagger's Factory interface. get() takes a client
 * from the ApiClient provider, constructs the presenter, and then applies the members injector. No
 * presenter is stored, so each call yields a new one.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RefundListPresenter_Factory implements Factory<RefundListPresenter> {
  private final MembersInjector<RefundListPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public RefundListPresenter_Factory(MembersInjector<RefundListPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  public static Factory<RefundListPresenter> create(MembersInjector<RefundListPresenter> membersInjector, Provider<ApiClient> provider) {
    return new RefundListPresenter_Factory(membersInjector, provider);
  }

  @Override
  public RefundListPresenter get() {
    // injectMembers fills the new presenter's injected members and returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new RefundListPresenter(provider.get()));
  }
}
