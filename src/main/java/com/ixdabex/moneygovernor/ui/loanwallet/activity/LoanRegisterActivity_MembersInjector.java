/*
 * Sets LoanRegisterActivity's presenter field from a Provider, calling get() on each injection.
 * injectMembers rejects a null activity with a NullPointerException. The static injectPresenter
 * makes the same assignment without the null check.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanRegisterActivity_MembersInjector
    implements MembersInjector<LoanRegisterActivity> {
  private final Provider<LoanLoginPresenter> presenterProvider;

  public LoanRegisterActivity_MembersInjector(Provider<LoanLoginPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is accepted
    // here and fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that wraps the provider in a new injector.
   */
  public static MembersInjector<LoanRegisterActivity> create(
      Provider<LoanLoginPresenter> presenterProvider) {
    return new LoanRegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanRegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers, but a null instance reaches the field write and
   * fails there.
   */
  public static void injectPresenter(
      LoanRegisterActivity instance, Provider<LoanLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
