/*
 * Sets LoanFragment's injected presenter from a Dagger Provider, either through an injector
 * instance or through the static helper.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanFragment_MembersInjector implements MembersInjector<LoanFragment> {
  private final Provider<LoanHomePresenter> presenterProvider;

  public LoanFragment_MembersInjector(Provider<LoanHomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoanFragment> create(Provider<LoanHomePresenter> presenterProvider) {
    return new LoanFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanFragment instance) {
    // Rejects a null target with a NullPointerException; injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is taken from the provider on every injection.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoanFragment instance, Provider<LoanHomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
