/*
 * Dagger members injector for MessageDetailActivity. It keeps a Provider of GenericPresenter and
 * passes it to BaseIIActivityMembersInjector.injectPresenter for each activity it receives.
 */
package com.talnobex.evcharge.ue.ui.notify;

import com.talnobex.evcharge.presenter.GenericPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<GenericPresenter> presenterProvider;

  public MessageDetailActivity_MembersInjector(Provider<GenericPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<GenericPresenter> presenterProvider) {
    return new MessageDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    // Rejects a null target with a clear NullPointerException before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
