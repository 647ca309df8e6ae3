/*
 * A Dagger members injector for AuthStateActivity: it keeps the presenter provider it was built
 * with and passes it to BaseIIActivityMembersInjector.injectPresenter for each instance given to
 * injectMembers.
 */
package com.talnobex.evcharge.ue.ui.auth;

import com.talnobex.evcharge.presenter.AuthUserInfoPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that gives AuthStateActivity its AuthUserInfoPresenter.
 */
public final class AuthStateActivity_MembersInjector implements MembersInjector<AuthStateActivity> {
  private final Provider<AuthUserInfoPresenter> provider;

  public AuthStateActivity_MembersInjector(Provider<AuthUserInfoPresenter> provider) {
    this.provider = provider;
  }

  /**
   * A static factory that is the same as calling the constructor.
   */
  public static MembersInjector<AuthStateActivity> create(Provider<AuthUserInfoPresenter> provider) {
    return new AuthStateActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AuthStateActivity instance) {
    // A null target fails at once with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
