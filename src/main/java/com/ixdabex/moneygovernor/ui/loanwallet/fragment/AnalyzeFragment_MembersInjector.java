/*
 * Fills AnalyzeFragment's injected presenter field from a Dagger Provider, either through an
 * injector instance or through the static helper.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanAnalyzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyzeFragment_MembersInjector implements MembersInjector<AnalyzeFragment> {
  private final Provider<LoanAnalyzePresenter> presenterProvider;

  public AnalyzeFragment_MembersInjector(Provider<LoanAnalyzePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnalyzeFragment> create(
      Provider<LoanAnalyzePresenter> presenterProvider) {
    return new AnalyzeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnalyzeFragment instance) {
    // A null target fails at once with a NullPointerException; the static injectPresenter below
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether fragments share one presenter depends
    // on how it is bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AnalyzeFragment instance, Provider<LoanAnalyzePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
