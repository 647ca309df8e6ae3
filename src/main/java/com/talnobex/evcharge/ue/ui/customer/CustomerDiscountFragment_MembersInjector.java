/*
 * A Dagger members injector for CustomerDiscountFragment. It holds a presenter provider and hands
 * it to the shared base-fragment helper, which sets the fragment's presenter. create is a static
 * factory for the same object.
 */
package com.talnobex.evcharge.ue.ui.customer;

import com.talnobex.evcharge.presenter.DiscountPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerDiscountFragment_MembersInjector implements MembersInjector<CustomerDiscountFragment> {
    private final Provider<DiscountPresenter> presenterProvider;

    public CustomerDiscountFragment_MembersInjector(Provider<DiscountPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CustomerDiscountFragment> create(Provider<DiscountPresenter> presenterProvider) {
        return new CustomerDiscountFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CustomerDiscountFragment instance) {
        // A null target is rejected with an exception before any injection is tried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
