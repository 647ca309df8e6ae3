/*
 * The static create factory is equivalent to the constructor. injectMembers throws
 * NullPointerException for a null activity, then passes the activity and its provider to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.user;

import com.talnobex.evcharge.presenter.RegisterPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that gives RegisterActivity its RegisterPresenter.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  /**
   * Kept as a provider and queried only inside injectMembers, so building the injector creates no
   * presenter.
   */
  private final Provider<RegisterPresenter> provider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> provider) {
    return new RegisterActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
