/*
 * Dagger member injector that writes an AddLoanFragment1's presenter field from a Provider. It
 * needs package access to that field, and the fragment therefore leaves it non-private.
 * injectMembers rejects a null instance, while the static injectPresenter has no such check.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import com.ixdabex.moneygovernor.ui.loanwallet.presenter.AddRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLoanFragment1_MembersInjector
    implements MembersInjector<AddLoanFragment1> {
  private final Provider<AddRecordPresenter> presenterProvider;

  public AddLoanFragment1_MembersInjector(Provider<AddRecordPresenter> presenterProvider) {
    // Only checked when Java assertions are enabled; otherwise a null provider fails later on
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddLoanFragment1> create(
      Provider<AddRecordPresenter> presenterProvider) {
    return new AddLoanFragment1_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddLoanFragment1 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AddLoanFragment1 instance, Provider<AddRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
