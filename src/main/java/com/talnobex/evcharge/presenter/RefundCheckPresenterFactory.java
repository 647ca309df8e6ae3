/*
 * Supplies RefundCheckPresenter instances for Dagger by building each one from the provided
 * ApiClient and then running the members injector on it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RefundCheckPresenterFactory implements Factory<RefundCheckPresenter> {
  private final MembersInjector<RefundCheckPresenter> membersInjector;
  private final Provider<ApiClient> provider;

  public RefundCheckPresenterFactory(MembersInjector<RefundCheckPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  public static Factory<RefundCheckPresenter> create(MembersInjector<RefundCheckPresenter> membersInjector, Provider<ApiClient> provider) {
    return new RefundCheckPresenterFactory(membersInjector, provider);
  }

  @Override
  public RefundCheckPresenter get() {
    // The constructor runs first, so members injection sees a presenter whose repository is
    // already set; each call yields a fresh instance.
    return MembersInjectors.injectMembers(membersInjector, new RefundCheckPresenter(provider.get()));
  }
}
