/*
 * Dagger member injector that writes a StrategyPresenter from the supplied Provider into
 * RePayFragment.presenter.
 */
package com.ixdabex.moneygovernor.ui.creditcard.fragment;

import com.ixdabex.moneygovernor.presenter.StrategyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RePayFragment_MembersInjector implements MembersInjector<RePayFragment> {
  private final Provider<StrategyPresenter> presenterProvider;

  public RePayFragment_MembersInjector(Provider<StrategyPresenter> presenterProvider) {
    // The assert only runs when JVM assertions are enabled; otherwise a null provider fails later,
    // in get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RePayFragment> create(
      Provider<StrategyPresenter> presenterProvider) {
    return new RePayFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RePayFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether fragments share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RePayFragment instance, Provider<StrategyPresenter> presenterProvider) {
    // Unlike injectMembers there is no explicit null check, so a null instance fails on the field
    // write.
    instance.presenter = presenterProvider.get();
  }
}
