/*
 * Fills MarketFragment's marketPresenter field from a Provider, either through injectMembers on an
 * injector built by create, or through the static injectMarketPresenter.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import com.ixdabex.moneygovernor.presenter.MarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFragment_MembersInjector
    implements MembersInjector<MarketFragment> {
  private final Provider<MarketPresenter> marketPresenterProvider;

  public MarketFragment_MembersInjector(Provider<MarketPresenter> marketPresenterProvider) {
    assert marketPresenterProvider != null;
    this.marketPresenterProvider = marketPresenterProvider;
  }

  public static MembersInjector<MarketFragment> create(
      Provider<MarketPresenter> marketPresenterProvider) {
    return new MarketFragment_MembersInjector(marketPresenterProvider);
  }

  @Override
  public void injectMembers(MarketFragment instance) {
    // A null fragment is rejected with NullPointerException before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.marketPresenter = marketPresenterProvider.get();
  }

  public static void injectMarketPresenter(
      MarketFragment instance, Provider<MarketPresenter> marketPresenterProvider) {
    // Unlike injectMembers, this path does no null check on instance.
    instance.marketPresenter = marketPresenterProvider.get();
  }
}
