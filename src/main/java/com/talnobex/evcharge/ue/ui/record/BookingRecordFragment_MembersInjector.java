/*
 * Dagger members injector for BookingRecordFragment. It keeps a Provider<BookingRecordPresenter>
 * and, on injection, passes the fragment and that provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.record;

import com.talnobex.evcharge.presenter.BookingRecordPresenter;
import com.talnobex.evcharge.ue.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingRecordFragment_MembersInjector implements MembersInjector<BookingRecordFragment> {
  private final Provider<BookingRecordPresenter> provider;

  public BookingRecordFragment_MembersInjector(Provider<BookingRecordPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<BookingRecordFragment> create(
      Provider<BookingRecordPresenter> provider) {
    // Static factory that wraps the given provider in a new injector.
    return new BookingRecordFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(BookingRecordFragment instance) {
    // A null target fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
