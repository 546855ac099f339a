/*
 * Fills LocationApplyProductActivity's presenter field from a Dagger Provider. create wraps the
 * provider, and injectMembers calls get() once per injected instance and assigns the result.
 */
package com.ixdabex.moneygovernor.ui.product.activity;

import com.ixdabex.moneygovernor.presenter.LocationApplyProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationApplyProductActivity_MembersInjector implements MembersInjector<LocationApplyProductActivity> {
  private final Provider<LocationApplyProductPresenter> presenterProvider;

  public LocationApplyProductActivity_MembersInjector(Provider<LocationApplyProductPresenter> presenterProvider) {  
    // Only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationApplyProductActivity> create(Provider<LocationApplyProductPresenter> presenterProvider) {
    return new LocationApplyProductActivity_MembersInjector(presenterProvider);
    }

  @Override
  public void injectMembers(LocationApplyProductActivity instance) {
    // A null target is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers but skips the null check.
   */
  public static void injectPresenter(LocationApplyProductActivity instance, Provider<LocationApplyProductPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
