/*
 * Dagger factory that builds a PromotionPresenter with an ApiClient from the provider and then
 * runs member injection on it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PromotionPresenterFactory implements Factory<PromotionPresenter> {
  private final MembersInjector<PromotionPresenter> membersInjector;

  private final Provider<ApiClient> provider;

  public PromotionPresenterFactory(
      MembersInjector<PromotionPresenter> membersInjector, Provider<ApiClient> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public PromotionPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PromotionPresenter(provider.get()));
  }

  public static Factory<PromotionPresenter> create(
      MembersInjector<PromotionPresenter> membersInjector, Provider<ApiClient> provider) {
    return new PromotionPresenterFactory(membersInjector, provider);
  }
}
