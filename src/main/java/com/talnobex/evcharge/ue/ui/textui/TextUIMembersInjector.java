/*
 * Supplies the WalletPresenter for a TextUI by delegating to the base activity's injector, after
 * rejecting a null target with a NullPointerException.
 */
package com.talnobex.evcharge.ue.ui.textui;

import com.talnobex.evcharge.presenter.WalletPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextUIMembersInjector implements MembersInjector<TextUI> {
  /**
   * The provider is kept and handed to the base injector on every injectMembers call.
   */
  private final Provider<WalletPresenter> presenterProvider;

  public TextUIMembersInjector(Provider<WalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TextUI> create(Provider<WalletPresenter> presenterProvider) {

    return new TextUIMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TextUI instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The presenter field belongs to the base activity, so its injector performs the actual
    // assignment.
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
