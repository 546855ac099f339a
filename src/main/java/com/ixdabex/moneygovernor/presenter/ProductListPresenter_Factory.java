/*
 * Supplies ProductListPresenter instances to the injector: get() obtains a ModelHelper from the
 * provider, builds a new presenter with it and applies the members injector to it before
 * returning. No instance is kept, so two get() calls give two presenters.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class ProductListPresenter_Factory implements Factory<ProductListPresenter> {
  private final MembersInjector<ProductListPresenter> productListPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public ProductListPresenter_Factory(
      MembersInjector<ProductListPresenter> productListPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Checked only when assertions are enabled; without them a null provider is stored and fails
    // with NullPointerException at get().
    assert productListPresenterMembersInjector != null;
    this.productListPresenterMembersInjector = productListPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ProductListPresenter get() {
    return MembersInjectors.injectMembers(
        productListPresenterMembersInjector,
        new ProductListPresenter(modelHelperProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same injector and provider.
   */
  public static Factory<ProductListPresenter> create(
      MembersInjector<ProductListPresenter> productListPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new ProductListPresenter_Factory(
        productListPresenterMembersInjector, modelHelperProvider);
  }
}
