/*
 * The static create factory is equivalent to the constructor. injectMembers throws
 * NullPointerException for a null activity, otherwise passes the activity and provider to
 * BaseIIActivityMembersInjector.injectPresenter, which sets the presenter.
 */
package com.talnobex.evcharge.ue.ui.user;

import com.talnobex.evcharge.presenter.LoginPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that gives LoginActivity its LoginPresenter.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Kept as a provider and queried only inside injectMembers, not at construction.
   */
  private final Provider<LoginPresenter> provider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> provider) {
    return new LoginActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
