/*
 * Supplies LoanChangePasswordActivity with its LoanLoginPresenter from a Dagger Provider. The
 * constructor holds the provider, and injectMembers checks the activity for null before assigning
 * a presenter taken from that provider. The static injectPresenter writes the field directly
 * without that check.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanChangePasswordActivity_MembersInjector implements MembersInjector<LoanChangePasswordActivity> {
  private final Provider<LoanLoginPresenter> presenterProvider;

  public LoanChangePasswordActivity_MembersInjector(Provider<LoanLoginPresenter> presenterProvider) {
    // The assert only runs when Java assertions are enabled, so a null provider otherwise surfaces
    // later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoanChangePasswordActivity> create(
      Provider<LoanLoginPresenter> presenterProvider) {
    return new LoanChangePasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanChangePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so presenter must stay visible to this package and must not be
    // private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoanChangePasswordActivity instance, Provider<LoanLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
