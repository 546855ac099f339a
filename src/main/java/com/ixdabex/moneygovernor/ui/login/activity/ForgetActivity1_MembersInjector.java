/*
 * Sets the presenter field of a ForgetActivity1 from a Provider, either through injectMembers or
 * through the static injectPresenter helper.
 */
package com.ixdabex.moneygovernor.ui.login.activity;

import com.ixdabex.moneygovernor.presenter.ThreePartyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetActivity1_MembersInjector implements MembersInjector<ForgetActivity1> {
  private final Provider<ThreePartyPresenter> presenterProvider;

  public ForgetActivity1_MembersInjector(Provider<ThreePartyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetActivity1> create(
      Provider<ThreePartyPresenter> presenterProvider) {
    return new ForgetActivity1_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetActivity1 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call stores whatever the provider returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ForgetActivity1 instance, Provider<ThreePartyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
