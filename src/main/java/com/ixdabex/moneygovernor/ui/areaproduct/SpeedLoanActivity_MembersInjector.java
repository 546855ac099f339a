/*
 * Fills SpeedLoanActivity's presenter field from a Provider, either through an injector built by
 * create and run with injectMembers, or directly through the static injectMarketPresenter. Each
 * injection calls get() on the provider once.
 */
package com.ixdabex.moneygovernor.ui.areaproduct;

import com.ixdabex.moneygovernor.presenter.SpeedLoanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedLoanActivity_MembersInjector implements MembersInjector<SpeedLoanActivity> {
  private final Provider<SpeedLoanPresenter> marketPresenterProvider;

  public SpeedLoanActivity_MembersInjector(Provider<SpeedLoanPresenter> marketPresenterProvider) {
    assert marketPresenterProvider != null;
    this.marketPresenterProvider = marketPresenterProvider;
  }

  public static MembersInjector<SpeedLoanActivity> create(
      Provider<SpeedLoanPresenter> marketPresenterProvider) {
    return new SpeedLoanActivity_MembersInjector(marketPresenterProvider);
  }

  @Override
  public void injectMembers(SpeedLoanActivity instance) {
    // A null activity fails here, before the provider is called; the static injectMarketPresenter
    // does not make this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.marketPresenter = marketPresenterProvider.get();
  }

  public static void injectMarketPresenter(
      SpeedLoanActivity instance, Provider<SpeedLoanPresenter> marketPresenterProvider) {
    instance.marketPresenter = marketPresenterProvider.get();
  }
}
