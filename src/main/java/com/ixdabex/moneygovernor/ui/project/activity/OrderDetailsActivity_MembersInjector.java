/*
 * Supplies OrderDetailsActivity with its detailsPresenter. injectMembers fetches one from the
 * provider and stores it in the field, throwing NullPointerException for a null activity. The
 * static injectDetailsPresenter makes the same assignment without that null check, and create is a
 * plain factory around the constructor.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> detailsPresenterProvider;

  public OrderDetailsActivity_MembersInjector(Provider<OrderDetailsPresenter> detailsPresenterProvider) {
    // Takes effect only when assertions are enabled at runtime; otherwise a null provider is
    // stored and fails on the first get.
    assert detailsPresenterProvider != null;
    this.detailsPresenterProvider = detailsPresenterProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(
      Provider<OrderDetailsPresenter> detailsPresenterProvider) {
    return new OrderDetailsActivity_MembersInjector(detailsPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider's scope.
    instance.detailsPresenter = detailsPresenterProvider.get();
  }

  public static void injectDetailsPresenter(
      OrderDetailsActivity instance, Provider<OrderDetailsPresenter> detailsPresenterProvider) {
    instance.detailsPresenter = detailsPresenterProvider.get();
  }
}
