/*
 * Sets the activity's centerPresenter from a Provider. injectMembers rejects a null activity with
 * a NullPointerException and then assigns provider.get(), while the static injectCenterPresenter
 * makes the same assignment without the null check.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import com.ixdabex.moneygovernor.presenter.PersonCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalCenterActivity_MembersInjector implements MembersInjector<PersonalCenterActivity> {
  private final Provider<PersonCenterPresenter> centerPresenterProvider;

  public PersonalCenterActivity_MembersInjector(
      Provider<PersonCenterPresenter> centerPresenterProvider) {
    // The assert only fires when assertions are enabled, so otherwise a null provider fails later
    // at get().
    assert centerPresenterProvider != null;
    this.centerPresenterProvider = centerPresenterProvider;
  }

  public static MembersInjector<PersonalCenterActivity> create(
      Provider<PersonCenterPresenter> centerPresenterProvider) {
    return new PersonalCenterActivity_MembersInjector(centerPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.centerPresenter = centerPresenterProvider.get();
  }

  public static void injectCenterPresenter(
      PersonalCenterActivity instance, Provider<PersonCenterPresenter> centerPresenterProvider) {
    instance.centerPresenter = centerPresenterProvider.get();
  }
}
