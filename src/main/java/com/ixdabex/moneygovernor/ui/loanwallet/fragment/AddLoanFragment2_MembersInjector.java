/*
 * Fills the presenter field of AddLoanFragment2 from a Provider, calling get() once for each
 * injection. create() only wraps the constructor; injectMembers rejects a null fragment with
 * NullPointerException, while the static injectPresenter makes the same assignment without that
 * check.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import com.ixdabex.moneygovernor.ui.loanwallet.presenter.AddRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddLoanFragment2_MembersInjector implements MembersInjector<AddLoanFragment2> {
  private final Provider<AddRecordPresenter> presenterProvider;

  public AddLoanFragment2_MembersInjector(Provider<AddRecordPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddLoanFragment2> create(
      Provider<AddRecordPresenter> presenterProvider) {
    return new AddLoanFragment2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddLoanFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AddLoanFragment2 instance, Provider<AddRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
