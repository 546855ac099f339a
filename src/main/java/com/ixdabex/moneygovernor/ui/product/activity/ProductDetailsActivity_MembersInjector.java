/*
 * Fills ProductDetailsActivity's presenter field from a Dagger Provider. create wraps the
 * provider, and injectMembers rejects a null instance and then assigns one provider.get() result
 * per call.
 */
package com.ixdabex.moneygovernor.ui.product.activity;

import com.ixdabex.moneygovernor.presenter.ProductDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  private final Provider<ProductDetailsPresenter> presenterProvider;

  public ProductDetailsActivity_MembersInjector(Provider<ProductDetailsPresenter> presenterProvider) {  
    // Only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductDetailsActivity> create(Provider<ProductDetailsPresenter> presenterProvider) {
    return new ProductDetailsActivity_MembersInjector(presenterProvider);
    }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same assignment without the null check on the instance.
   */
  public static void injectPresenter(ProductDetailsActivity instance, Provider<ProductDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
