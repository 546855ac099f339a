package com.ixdabex.moneygovernor.ui.me.fragment;

import com.ixdabex.moneygovernor.presenter.BrowseLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes the package-private presenter field directly.
 */
public final class LoanBrowseFragment_MembersInjector
    implements MembersInjector<LoanBrowseFragment> {
  private final Provider<BrowseLogPresenter> presenterProvider;

  public LoanBrowseFragment_MembersInjector(Provider<BrowseLogPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoanBrowseFragment> create(
      Provider<BrowseLogPresenter> presenterProvider) {
    return new LoanBrowseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanBrowseFragment instance) {
    // A null target is rejected with an exception rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoanBrowseFragment instance, Provider<BrowseLogPresenter> presenterProvider) {
    // The static variant does no null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
