/*
 * Builds OrderPresenter instances for Dagger. get takes a ModelHelper from the provider,
 * constructs a new presenter with it, and applies the members injector to it before returning.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> orderPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public OrderPresenter_Factory(
      MembersInjector<OrderPresenter> orderPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Evaluated only when Java assertions are enabled; with them off, a null argument is kept and
    // fails later in get.
    assert orderPresenterMembersInjector != null;
    this.orderPresenterMembersInjector = orderPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public OrderPresenter get() {
    // Each call creates a separate presenter.
    return MembersInjectors.injectMembers(
        orderPresenterMembersInjector, new OrderPresenter(modelHelperProvider.get()));
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> orderPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new OrderPresenter_Factory(orderPresenterMembersInjector, modelHelperProvider);
  }
}
