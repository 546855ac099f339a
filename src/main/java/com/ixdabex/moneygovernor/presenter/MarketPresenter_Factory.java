/*
 * Supplies MarketPresenter instances to Dagger. Each get call builds a new presenter from the
 * ModelHelper provider, then runs the members injector on it before returning it. The static
 * create method builds the factory. The constructor asserts that both dependencies are non-null,
 * which is checked only when assertions are enabled.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class MarketPresenter_Factory implements Factory<MarketPresenter> {
  private final MembersInjector<MarketPresenter> marketPresenterMembersInjector;
  private final Provider<ModelHelper> modelHelperProvider;

  public MarketPresenter_Factory(
      MembersInjector<MarketPresenter> marketPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    assert marketPresenterMembersInjector != null;
    this.marketPresenterMembersInjector = marketPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public MarketPresenter get() {
    // A new presenter is built on every call, so separate injections never share an instance
    // unless a scope wraps this factory.
    return MembersInjectors.injectMembers(
        marketPresenterMembersInjector, new MarketPresenter(modelHelperProvider.get()));
  }

  public static Factory<MarketPresenter> create(
      MembersInjector<MarketPresenter> marketPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new MarketPresenter_Factory(marketPresenterMembersInjector, modelHelperProvider);
  }
}
