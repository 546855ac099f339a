/*
 * Fills ForgetActivity2's two injected presenter fields from Dagger providers, calling get() on
 * each provider once per injectMembers call. The activity reaches this through inject, which
 * passes itself to the component.
 */
package com.ixdabex.moneygovernor.ui.login.activity;

import com.ixdabex.moneygovernor.presenter.ForgetPasswordPresenter;
import com.ixdabex.moneygovernor.presenter.ThreePartyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetActivity2_MembersInjector implements MembersInjector<ForgetActivity2> {
  private final Provider<ForgetPasswordPresenter> presenterProvider;

  private final Provider<ThreePartyPresenter> tPresenterProvider;

  public ForgetActivity2_MembersInjector(
      Provider<ForgetPasswordPresenter> presenterProvider,
      Provider<ThreePartyPresenter> tPresenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert tPresenterProvider != null;
    this.tPresenterProvider = tPresenterProvider;
  }

  public static MembersInjector<ForgetActivity2> create(
      Provider<ForgetPasswordPresenter> presenterProvider,
      Provider<ThreePartyPresenter> tPresenterProvider) {
    return new ForgetActivity2_MembersInjector(presenterProvider, tPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetActivity2 instance) {
    // A null target fails at once with a clear NullPointerException message, before any provider
    // is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.tPresenter = tPresenterProvider.get();
  }

  /**
   * These static helpers each set a single field, for callers that inject fields one at a time.
   */
  public static void injectPresenter(
      ForgetActivity2 instance, Provider<ForgetPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTPresenter(
      ForgetActivity2 instance, Provider<ThreePartyPresenter> tPresenterProvider) {
    instance.tPresenter = tPresenterProvider.get();
  }
}
