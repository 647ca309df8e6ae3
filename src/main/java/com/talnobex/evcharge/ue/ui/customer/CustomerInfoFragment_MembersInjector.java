/*
 * A Dagger members injector for CustomerInfoFragment. It keeps a presenter provider and passes it
 * to the shared base-fragment helper, which sets the presenter. create is a static factory.
 */
package com.talnobex.evcharge.ue.ui.customer;

import com.talnobex.evcharge.presenter.CustomerInfoPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerInfoFragment_MembersInjector implements MembersInjector<CustomerInfoFragment> {
    private final Provider<CustomerInfoPresenter> presenterProvider;

    public CustomerInfoFragment_MembersInjector(Provider<CustomerInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CustomerInfoFragment> create(Provider<CustomerInfoPresenter> presenterProvider) {
        return new CustomerInfoFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CustomerInfoFragment instance) {
        // A null instance is rejected with an exception and nothing is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
