/*
 * Fills the activity's package-visible presenter field from a Provider. injectMembers rejects a
 * null instance with a NullPointerException and takes a value from the provider on each call. The
 * static injectPresenter does the same assignment without the null check.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.IDCardAccreditationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDCardAuthenticationActivity_MembersInjector
    implements MembersInjector<IDCardAuthenticationActivity> {
  private final Provider<IDCardAccreditationPresenter> presenterProvider;

  public IDCardAuthenticationActivity_MembersInjector(
      Provider<IDCardAccreditationPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider fails
    // later, on first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IDCardAuthenticationActivity> create(
      Provider<IDCardAccreditationPresenter> presenterProvider) {
    return new IDCardAuthenticationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IDCardAuthenticationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      IDCardAuthenticationActivity instance,
      Provider<IDCardAccreditationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
