/*
 * Fills the loanPrsenter field of a LoanBaseInfoActivity with a value from the given provider each
 * time its members are injected.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.LoanPrsenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanBaseInfoActivity_MembersInjector implements MembersInjector<LoanBaseInfoActivity> {
  private final Provider<LoanPrsenter> loanPrsenterProvider;

  public LoanBaseInfoActivity_MembersInjector(Provider<LoanPrsenter> loanPrsenterProvider) {
    // Checked only when Java assertions are enabled.
    assert loanPrsenterProvider != null;
    this.loanPrsenterProvider = loanPrsenterProvider;
  }

  public static MembersInjector<LoanBaseInfoActivity> create(
      Provider<LoanPrsenter> loanPrsenterProvider) {
    return new LoanBaseInfoActivity_MembersInjector(loanPrsenterProvider);
  }

  @Override
  public void injectMembers(LoanBaseInfoActivity instance) {
    // A null activity fails at once with a NullPointerException rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loanPrsenter = loanPrsenterProvider.get();
  }

  /**
   * Static form for callers holding their own provider; it skips the null check.
   */
  public static void injectLoanPrsenter(
      LoanBaseInfoActivity instance, Provider<LoanPrsenter> loanPrsenterProvider) {
    instance.loanPrsenter = loanPrsenterProvider.get();
  }
}
