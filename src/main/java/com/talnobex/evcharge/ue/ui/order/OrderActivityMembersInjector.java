/*
 * Dagger members injector for OrderActivity. create wraps an OrderStatusPresenter provider.
 * injectMembers throws NullPointerException for a null activity, and otherwise hands the activity
 * and the provider to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.order;

import com.talnobex.evcharge.presenter.OrderStatusPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivityMembersInjector
    implements MembersInjector<OrderActivity> {
  /**
   * Set once in the constructor; every injectMembers call passes this same provider on.
   */
  private final Provider<OrderStatusPresenter> providerProvider;

  public OrderActivityMembersInjector(Provider<OrderStatusPresenter> providerProvider) {

    this.providerProvider = providerProvider;
  }

  public static MembersInjector<OrderActivity> create(Provider<OrderStatusPresenter> providerProvider) {
    return new OrderActivityMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivityMembersInjector.injectPresenter(instance, providerProvider);
  }
}
