/*
 * Fills LoanDetailsActivity's presenter field from a Dagger Provider of LoanDetailsPresenter.
 * injectMembers guards against a null activity before calling get() on the provider. The static
 * injectPresenter performs the same assignment for callers that pass the provider explicitly.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanDetailsActivity_MembersInjector implements MembersInjector<LoanDetailsActivity> {
  /**
   * Final and set once in the constructor, so every injection by this injector draws from the same
   * provider.
   */
  private final Provider<LoanDetailsPresenter> presenterProvider;

  public LoanDetailsActivity_MembersInjector(Provider<LoanDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoanDetailsActivity> create(
      Provider<LoanDetailsPresenter> presenterProvider) {
    return new LoanDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanDetailsActivity instance) {
    if (instance == null) {
      // Fails fast with a clear message instead of a bare NullPointerException on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoanDetailsActivity instance, Provider<LoanDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
