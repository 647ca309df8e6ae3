/*
 * Dagger members injector for ChargeSettingActivity. It holds a Provider of SettingPresenter and
 * passes it, with the activity, to BaseIIActivityMembersInjector.injectPresenter, which performs
 * the injection.
 */
package com.talnobex.evcharge.app.personal;

import com.talnobex.evcharge.presenter.SettingPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeSettingActivity_MembersInjector implements MembersInjector<ChargeSettingActivity> {
  private final Provider<SettingPresenter> provider;

  public ChargeSettingActivity_MembersInjector(Provider<SettingPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ChargeSettingActivity> create(
      Provider<SettingPresenter> provider) {
    return new ChargeSettingActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ChargeSettingActivity instance) {
    // A null target fails fast with NullPointerException before the shared base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);

    }
  }
}
