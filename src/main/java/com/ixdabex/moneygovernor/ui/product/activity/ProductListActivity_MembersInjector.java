/*
 * Dagger member injector that fills ProductListActivity's injected presenter field from a
 * provider, through either injectMembers or the static helper.
 */
package com.ixdabex.moneygovernor.ui.product.activity;

import com.ixdabex.moneygovernor.presenter.ProductListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListActivity_MembersInjector implements MembersInjector<ProductListActivity> {
  private final Provider<ProductListPresenter> listPresenterProvider;

  public ProductListActivity_MembersInjector(Provider<ProductListPresenter> listPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider first fails when
    // a presenter is requested.
    assert listPresenterProvider != null;
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<ProductListActivity> create(
      Provider<ProductListPresenter> listPresenterProvider) {
    return new ProductListActivity_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether activities share one presenter depends
    // on the provider's scope.
    instance.listPresenter = listPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without its null check on instance.
   */
  public static void injectListPresenter(
      ProductListActivity instance, Provider<ProductListPresenter> listPresenterProvider) {
    instance.listPresenter = listPresenterProvider.get();
  }
}
