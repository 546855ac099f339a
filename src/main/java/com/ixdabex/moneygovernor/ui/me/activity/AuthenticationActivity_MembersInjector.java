/*
 * Sets the presenter field of an AuthenticationActivity from a Provider. Each injection calls
 * get() once, so whether screens share one presenter depends on that provider.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import com.ixdabex.moneygovernor.presenter.AuthenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector
    implements MembersInjector<AuthenticationActivity> {
  private final Provider<AuthenPresenter> presenterProvider;

  public AuthenticationActivity_MembersInjector(Provider<AuthenPresenter> presenterProvider) {
    // Checked only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<AuthenPresenter> presenterProvider) {
    return new AuthenticationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // Fails fast on null instead of throwing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check on the instance.
   */
  public static void injectPresenter(
      AuthenticationActivity instance, Provider<AuthenPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
