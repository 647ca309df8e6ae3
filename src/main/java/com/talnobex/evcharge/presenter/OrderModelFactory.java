/*
 * Dagger factory for InvoiceRecordPresenter4: get() asks the provider for an ApiClient, constructs
 * a new presenter with it, and passes it through the members injector before returning it.
 * create() wraps the constructor.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderModelFactory
  implements Factory<InvoiceRecordPresenter4>
{
  private final MembersInjector<InvoiceRecordPresenter4> membersInjector;
  private final Provider<ApiClient> apiProvider;
  
  public OrderModelFactory(MembersInjector<InvoiceRecordPresenter4> membersInjector, Provider<ApiClient> apiProvider)
  {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  public static Factory<InvoiceRecordPresenter4> create(MembersInjector<InvoiceRecordPresenter4> membersInjector, Provider<ApiClient> apiProvider)
  {
      return new OrderModelFactory(membersInjector, apiProvider);
  }

  @Override
  public InvoiceRecordPresenter4 get() {
    // Each call creates a new presenter; member injection happens after construction, so the
    // constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(membersInjector, new InvoiceRecordPresenter4(apiProvider.get()));
  }

}
