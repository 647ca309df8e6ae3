/*
 * Dagger members injector for PersonalConsumeActivity. It keeps a Provider<MonthRecordPresenter>
 * and, after rejecting a null instance with NullPointerException, passes the activity and provider
 * to BaseIIActivityMembersInjector.injectPresenter.
 */
package com.talnobex.evcharge.ue.ui.record;

import com.talnobex.evcharge.presenter.MonthRecordPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalConsumeActivity_MembersInjector implements MembersInjector<PersonalConsumeActivity> {
  private final Provider<MonthRecordPresenter> provider;

  public PersonalConsumeActivity_MembersInjector(Provider<MonthRecordPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PersonalConsumeActivity> create(
      Provider<MonthRecordPresenter> provider) {
    // Static factory that wraps the given provider in a new injector.
    return new PersonalConsumeActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PersonalConsumeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs only after the null check, so a null activity never reaches the shared helper.
    BaseIIActivityMembersInjector.injectPresenter(instance, provider);
  }
}
