/*
 * A Dagger members injector for FeedbackActivity. It holds a presenter provider and hands it to
 * the shared BaseIIActivity helper, which sets the activity's presenter. create is a static
 * factory for the same object.
 */
package com.talnobex.evcharge.ue.ui.feedback;

import com.talnobex.evcharge.presenter.FeedbackPresenter2;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter2> presenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter2> presenterProvider) {
    return new FeedbackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A null activity is rejected with an exception and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseIIActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
    }
  }
}
