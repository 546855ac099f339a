/*
 * Supplies LoanResultsActivity with its presenter. injectMembers takes a presenter from the
 * provider and assigns it to the activity's presenter field, rejecting a null activity with
 * NullPointerException. The static injectPresenter makes the same assignment without the null
 * check, and create only wraps the constructor.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.LoanResultsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanResultsActivity_MembersInjector implements MembersInjector<LoanResultsActivity> {
  private final Provider<LoanResultsPresenter> presenterProvider;

  public LoanResultsActivity_MembersInjector(Provider<LoanResultsPresenter> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoanResultsActivity> create(
      Provider<LoanResultsPresenter> presenterProvider) {
    return new LoanResultsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanResultsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoanResultsActivity instance, Provider<LoanResultsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
