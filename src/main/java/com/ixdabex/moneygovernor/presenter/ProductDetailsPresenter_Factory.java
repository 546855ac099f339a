/*
 * Builds ProductDetailsPresenter instances for dependency injection: get() takes a ModelHelper
 * from the provider, constructs a new presenter with it, then runs the members injector over that
 * presenter before returning it. Nothing is cached, so each get() yields a new presenter and asks
 * the provider again.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  private final MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public ProductDetailsPresenter_Factory(
      MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These asserts reject null dependencies only when the JVM runs with assertions enabled;
    // otherwise a null modelHelperProvider is stored and throws NullPointerException on the first
    // get().
    assert productDetailsPresenterMembersInjector != null;
    this.productDetailsPresenterMembersInjector = productDetailsPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ProductDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        productDetailsPresenterMembersInjector,
        new ProductDetailsPresenter(modelHelperProvider.get()));
  }

  /**
   * Static shortcut equal to calling the constructor with the same two arguments.
   */
  public static Factory<ProductDetailsPresenter> create(
      MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new ProductDetailsPresenter_Factory(
        productDetailsPresenterMembersInjector, modelHelperProvider);
  }
}
