/*
 * Dagger members injector that fills LoanWalletLoginActivity.presenter from a Provider. Each
 * injectMembers call asks the provider again, so whether screens share one presenter depends on
 * how that provider is scoped.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanWalletLoginActivity_MembersInjector
    implements MembersInjector<LoanWalletLoginActivity> {
  private final Provider<LoanLoginPresenter> presenterProvider;

  public LoanWalletLoginActivity_MembersInjector(Provider<LoanLoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoanWalletLoginActivity> create(
      Provider<LoanLoginPresenter> presenterProvider) {
    return new LoanWalletLoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanWalletLoginActivity instance) {
    // Only injectMembers rejects a null instance, with a NullPointerException. The static
    // injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoanWalletLoginActivity instance, Provider<LoanLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
