/*
 * Dagger members injector for ChargeOrderActivity. create wraps a CloseOrderPresenter provider.
 * injectMembers rejects a null target, then hands target and provider to
 * BaseIIActivityMembersInjector.injectPresenter, so the presenter is set through the base
 * activity's injector and not here.
 */
package com.talnobex.evcharge.ue.ui.station;

import com.talnobex.evcharge.presenter.CloseOrderPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeOrderActivity_MembersInjector implements MembersInjector<ChargeOrderActivity> {
	private final Provider<CloseOrderPresenter> modelProvider;

	public ChargeOrderActivity_MembersInjector(Provider<CloseOrderPresenter> modelProvider) {
		this.modelProvider = modelProvider;
	}

	public static MembersInjector<ChargeOrderActivity> create(Provider<CloseOrderPresenter> modelProvider) {
		return new ChargeOrderActivity_MembersInjector(modelProvider);
	}

	@Override
	public void injectMembers(ChargeOrderActivity instance) {
		// A null target fails at once with NullPointerException, before the provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseIIActivityMembersInjector.injectPresenter(instance, modelProvider);
	}
}
