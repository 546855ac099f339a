/*
 * Sets InviteActivity's injected presenter field from a Provider. injectMembers rejects a null
 * activity and then asks the provider for a presenter. The static injectPresenter does the same
 * assignment without the null check.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanAnalyzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  /**
   * Each injection takes a new value from this provider, so whether activities share one presenter
   * depends on how the provider is bound.
   */
  private final Provider<LoanAnalyzePresenter> presenterProvider;

  public InviteActivity_MembersInjector(Provider<LoanAnalyzePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<LoanAnalyzePresenter> presenterProvider) {
    return new InviteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InviteActivity instance, Provider<LoanAnalyzePresenter> presenterProvider) {
    // The instance is not checked here, so a null activity fails with a NullPointerException on
    // the field write.
    instance.presenter = presenterProvider.get();
  }
}
