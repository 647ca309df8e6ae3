/*
 * Keeps the AuthPresenter provider given at construction or through create and passes it, together
 * with each non-null AuthUserInfoActivity, to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.auth;

import com.talnobex.evcharge.presenter.AuthPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that gives AuthUserInfoActivity its AuthPresenter.
 */
public final class AuthUserInfoActivity_MembersInjector implements MembersInjector<AuthUserInfoActivity> {
  private final Provider<AuthPresenter> provider;

  public AuthUserInfoActivity_MembersInjector(Provider<AuthPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AuthUserInfoActivity> create(Provider<AuthPresenter> provider) {
    return new AuthUserInfoActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AuthUserInfoActivity instance) {
    // It checks for null first, so a null activity throws a NullPointerException and the shared
    // helper is never called with it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
