/*
 * Fills ServerHomeFragment's presenter from a Provider of PileJoinPresenter. create builds an
 * injector for a given provider, and injectMembers hands the fragment and provider to
 * BaseFragmentMembersInjector.injectPresenter, which does the assignment.
 */
package com.talnobex.evcharge.ue.ui.serverhome;

import com.talnobex.evcharge.presenter.PileJoinPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerHomeFragment_MembersInjector implements MembersInjector<ServerHomeFragment> {
  private final Provider<PileJoinPresenter> presenterProvider;

  public ServerHomeFragment_MembersInjector(Provider<PileJoinPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServerHomeFragment> create(
      Provider<PileJoinPresenter> presenterProvider) {
    return new ServerHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServerHomeFragment instance) {
    // A null fragment fails at once with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
