/*
 * Fills OrderListActivity's orderPresenter field from a Provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectOrderPresenter sets the field with
 * no null check.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector
    implements MembersInjector<OrderListActivity> {
  private final Provider<OrderPresenter> orderPresenterProvider;

  public OrderListActivity_MembersInjector(Provider<OrderPresenter> orderPresenterProvider) {
    // The assert is only checked when assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert orderPresenterProvider != null;
    this.orderPresenterProvider = orderPresenterProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<OrderPresenter> orderPresenterProvider) {
    return new OrderListActivity_MembersInjector(orderPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(), so whether activities share one presenter depends on the
    // provider.
    instance.orderPresenter = orderPresenterProvider.get();
  }

  public static void injectOrderPresenter(
      OrderListActivity instance, Provider<OrderPresenter> orderPresenterProvider) {
    instance.orderPresenter = orderPresenterProvider.get();
  }
}
