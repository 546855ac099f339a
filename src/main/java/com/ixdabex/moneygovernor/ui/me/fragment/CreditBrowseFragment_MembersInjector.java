/*
 * Fills CreditBrowseFragment's presenter field from a Provider. The constructor or create keeps
 * the provider, and injectMembers or the static injectPresenter assign presenterProvider.get() to
 * the given fragment.
 */
package com.ixdabex.moneygovernor.ui.me.fragment;

import com.ixdabex.moneygovernor.presenter.BrowseLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditBrowseFragment_MembersInjector implements MembersInjector<CreditBrowseFragment> {
  private final Provider<BrowseLogPresenter> presenterProvider;

  public CreditBrowseFragment_MembersInjector(Provider<BrowseLogPresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreditBrowseFragment> create(
      Provider<BrowseLogPresenter> presenterProvider) {
    return new CreditBrowseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreditBrowseFragment instance) {
    // A null fragment fails at once with a message; injectPresenter does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so whether fragments share a presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CreditBrowseFragment instance, Provider<BrowseLogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
