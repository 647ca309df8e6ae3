/*
 * Dagger members injector for StationDetailFragment. create is a static factory around a
 * StationDetailPresenter provider. injectMembers rejects a null fragment, then delegates to
 * BaseFragmentMembersInjector.injectPresenter, so the presenter is set through the base fragment's
 * injector and not here.
 */
package com.talnobex.evcharge.ue.ui.station;

import com.talnobex.evcharge.presenter.StationDetailPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationDetailFragment_MembersInjector implements MembersInjector<StationDetailFragment> {
	private final Provider<StationDetailPresenter> modelProvider;

	public StationDetailFragment_MembersInjector(Provider<StationDetailPresenter> modelProvider) {
		this.modelProvider = modelProvider;
	}

	public static MembersInjector<StationDetailFragment> create(Provider<StationDetailPresenter> modelProvider) {
		return new StationDetailFragment_MembersInjector(modelProvider);
	}

	@Override
	public void injectMembers(StationDetailFragment instance) {
		// A null target fails at once with NullPointerException, before the provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseFragmentMembersInjector.injectPresenter(instance, modelProvider);
	}
}
