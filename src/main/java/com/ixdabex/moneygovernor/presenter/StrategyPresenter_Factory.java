/*
 * Builds StrategyPresenter instances for Dagger. get takes a ModelHelper from the provider,
 * constructs the presenter with it and passes the result through the members injector before
 * returning it. create simply wraps the constructor.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class StrategyPresenter_Factory implements Factory<StrategyPresenter> {
  private final MembersInjector<StrategyPresenter> strategyPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public StrategyPresenter_Factory(
      MembersInjector<StrategyPresenter> strategyPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert strategyPresenterMembersInjector != null;
    this.strategyPresenterMembersInjector = strategyPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public StrategyPresenter get() {
    // Each get call builds a new presenter; this factory does not cache or reuse one.
    return MembersInjectors.injectMembers(
        strategyPresenterMembersInjector, new StrategyPresenter(modelHelperProvider.get()));
  }

  public static Factory<StrategyPresenter> create(
      MembersInjector<StrategyPresenter> strategyPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new StrategyPresenter_Factory(strategyPresenterMembersInjector, modelHelperProvider);
  }
}
