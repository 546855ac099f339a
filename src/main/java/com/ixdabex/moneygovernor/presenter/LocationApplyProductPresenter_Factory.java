/*
 * Dagger factory for LocationApplyProductPresenter. The constructor, or the static create()
 * shorthand, stores a members injector and a ModelHelper provider. Each get() call then builds a
 * new presenter from the provider's ModelHelper and injects its members before handing it out. The
 * factory holds no other state, so successive calls never return the same instance.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class LocationApplyProductPresenter_Factory implements Factory<LocationApplyProductPresenter> {
  private final MembersInjector<LocationApplyProductPresenter> locationApplyProductPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public LocationApplyProductPresenter_Factory(
      MembersInjector<LocationApplyProductPresenter> locationApplyProductPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Null checks happen only with assertions enabled; without them a null provider is kept and
    // fails on the first get().
    assert locationApplyProductPresenterMembersInjector != null;
    this.locationApplyProductPresenterMembersInjector = locationApplyProductPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public LocationApplyProductPresenter get() {
    // The presenter is fully constructed before the injector sets its members, and injectMembers
    // returns that same new instance.
    return MembersInjectors.injectMembers(
        locationApplyProductPresenterMembersInjector,
        new LocationApplyProductPresenter(modelHelperProvider.get()));
  }

  public static Factory<LocationApplyProductPresenter> create(
      MembersInjector<LocationApplyProductPresenter> locationApplyProductPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new LocationApplyProductPresenter_Factory(
        locationApplyProductPresenterMembersInjector, modelHelperProvider);
  }
}
