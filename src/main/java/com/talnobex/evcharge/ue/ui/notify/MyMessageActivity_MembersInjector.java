/*
 * Dagger members injector for MyMessageActivity. It stores a Provider of UnreadMessagePresenter,
 * and injectMembers forwards the activity and that provider to
 * BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.notify;

import com.talnobex.evcharge.presenter.UnreadMessagePresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyMessageActivity_MembersInjector implements MembersInjector<MyMessageActivity> {
  private final Provider<UnreadMessagePresenter> presenterProvider;

  public MyMessageActivity_MembersInjector(Provider<UnreadMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyMessageActivity> create(Provider<UnreadMessagePresenter> presenterProvider) {
    return new MyMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    // Injection into null is refused with NullPointerException, so the shared activity helper only
    // ever receives a real MyMessageActivity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
