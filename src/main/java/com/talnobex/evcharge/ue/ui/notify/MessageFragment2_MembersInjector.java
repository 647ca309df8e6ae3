/*
 * Dagger members injector that wires a MessageListPresenter provider into MessageFragment2. After
 * a null check, it delegates to BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.notify;

import com.talnobex.evcharge.presenter.MessageListPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageFragment2_MembersInjector implements MembersInjector<MessageFragment2> {
	/**
	 * Supplied once at creation; the same provider is passed on at every injectMembers call.
	 */
	private final Provider<MessageListPresenter> presenterProvider;

	public MessageFragment2_MembersInjector(Provider<MessageListPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MessageFragment2> create(Provider<MessageListPresenter> presenterProvider) {
		return new MessageFragment2_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(MessageFragment2 instance) {
		// A null fragment throws NullPointerException, and the provider is not handed on.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
	}
}
