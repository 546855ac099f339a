/*
 * Dagger member injector that writes a StrategyPresenter from the supplied Provider into
 * StrategyFragment.presenter.
 */
package com.ixdabex.moneygovernor.ui.creditcard.fragment;

import com.ixdabex.moneygovernor.presenter.StrategyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StrategyFragment_MembersInjector implements MembersInjector<StrategyFragment> {
  private final Provider<StrategyPresenter> presenterProvider;

  public StrategyFragment_MembersInjector(Provider<StrategyPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider fails at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StrategyFragment> create(
      Provider<StrategyPresenter> presenterProvider) {
    return new StrategyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StrategyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() on every injection; whether instances are shared depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      StrategyFragment instance, Provider<StrategyPresenter> presenterProvider) {
    // No explicit null check here, so a null instance fails on the field write.
    instance.presenter = presenterProvider.get();
  }
}
