/*
 * Supplies InvoicePresenter2 objects through Dagger's Factory interface by pairing an ApiClient
 * provider with a members injector. Its only state is these two final fields. Every get() call
 * builds a new presenter rather than reusing an earlier one.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoicePresenter2_Factory
  implements Factory<InvoicePresenter2>
{
  private final MembersInjector<InvoicePresenter2> membersInjector;
  private final Provider<ApiClient> apiProvider;
  
  public InvoicePresenter2_Factory(MembersInjector<InvoicePresenter2> membersInjector, Provider<ApiClient> apiProvider)
  {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  public static Factory<InvoicePresenter2> create(MembersInjector<InvoicePresenter2> membersInjector, Provider<ApiClient> apiProvider)
  {
      return new InvoicePresenter2_Factory(membersInjector, apiProvider);
  }

  @Override
  public InvoicePresenter2 get() {
    // The client is pulled from apiProvider on every call. injectMembers then completes the new
    // object's injected members and returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new InvoicePresenter2(apiProvider.get()));
  }

}
