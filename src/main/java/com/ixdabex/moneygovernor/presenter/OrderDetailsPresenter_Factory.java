/*
 * Builds OrderDetailsPresenter instances for Dagger. Each get call takes a ModelHelper from the
 * provider, creates a new presenter with it, and runs the members injector on the new object
 * before returning it.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final MembersInjector<OrderDetailsPresenter> orderDetailsPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public OrderDetailsPresenter_Factory(
      MembersInjector<OrderDetailsPresenter> orderDetailsPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null is stored and the
    // failure appears later, in get.
    assert orderDetailsPresenterMembersInjector != null;
    this.orderDetailsPresenterMembersInjector = orderDetailsPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // A fresh presenter is built every time; this factory does not reuse instances.
    return MembersInjectors.injectMembers(
        orderDetailsPresenterMembersInjector, new OrderDetailsPresenter(modelHelperProvider.get()));
  }

  /**
   * Static creator, equivalent to the constructor.
   */
  public static Factory<OrderDetailsPresenter> create(
      MembersInjector<OrderDetailsPresenter> orderDetailsPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new OrderDetailsPresenter_Factory(orderDetailsPresenterMembersInjector, modelHelperProvider);
  }
}
