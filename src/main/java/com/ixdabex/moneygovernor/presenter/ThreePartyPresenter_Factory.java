/*
 * Builds ThreePartyPresenter instances for Dagger. get constructs the presenter with a ModelHelper
 * from the provider, then applies the members injector before returning it. create is a static
 * shorthand for the constructor.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class ThreePartyPresenter_Factory implements Factory<ThreePartyPresenter> {
  private final MembersInjector<ThreePartyPresenter> threePartyPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public ThreePartyPresenter_Factory(
      MembersInjector<ThreePartyPresenter> threePartyPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Runs only when assertions are enabled; otherwise the constructor accepts null arguments.
    assert threePartyPresenterMembersInjector != null;
    this.threePartyPresenterMembersInjector = threePartyPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ThreePartyPresenter get() {
    // Because a new presenter is constructed on every call, each caller receives its own instance
    // unless scoping happens elsewhere.
    return MembersInjectors.injectMembers(
        threePartyPresenterMembersInjector, new ThreePartyPresenter(modelHelperProvider.get()));
  }

  public static Factory<ThreePartyPresenter> create(
      MembersInjector<ThreePartyPresenter> threePartyPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new ThreePartyPresenter_Factory(threePartyPresenterMembersInjector, modelHelperProvider);
  }
}
