/*
 * The presenter type here is RefundCheckPresenter, not a password-specific presenter. create only
 * wraps the constructor. injectMembers throws NullPointerException for a null activity, then
 * delegates to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.user;

import com.talnobex.evcharge.presenter.RefundCheckPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that gives PasswordActivity its RefundCheckPresenter.
 */
public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  /**
   * Kept as a provider and queried only inside injectMembers, not at construction.
   */
  private final Provider<RefundCheckPresenter> provider;

  public PasswordActivity_MembersInjector(Provider<RefundCheckPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PasswordActivity> create(Provider<RefundCheckPresenter> provider) {
    return new PasswordActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
