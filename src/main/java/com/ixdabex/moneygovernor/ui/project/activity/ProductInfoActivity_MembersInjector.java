/*
 * Fills ProductInfoActivity's infoPresenter field, typed FullFlowPresenter, from a Provider.
 * injectMembers rejects a null activity with a NullPointerException, and the static
 * injectInfoPresenter sets the field without that check.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.FullFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductInfoActivity_MembersInjector
    implements MembersInjector<ProductInfoActivity> {
  private final Provider<FullFlowPresenter> infoPresenterProvider;

  public ProductInfoActivity_MembersInjector(
      Provider<FullFlowPresenter> infoPresenterProvider) {
    // The assert only runs when assertions are enabled, so a null provider may instead fail at the
    // first get().
    assert infoPresenterProvider != null;
    this.infoPresenterProvider = infoPresenterProvider;
  }

  public static MembersInjector<ProductInfoActivity> create(
      Provider<FullFlowPresenter> infoPresenterProvider) {
    return new ProductInfoActivity_MembersInjector(infoPresenterProvider);
  }

  @Override
  public void injectMembers(ProductInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, and the provider decides whether that gives a new or a
    // shared presenter.
    instance.infoPresenter = infoPresenterProvider.get();
  }

  public static void injectInfoPresenter(
      ProductInfoActivity instance, Provider<FullFlowPresenter> infoPresenterProvider) {
    instance.infoPresenter = infoPresenterProvider.get();
  }
}
