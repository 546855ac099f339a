/*
 * Builds AreaProductPresenter instances for Dagger. It pairs a provider for the constructor's
 * ModelHelper with a members injector that runs on the finished object. create() is a static
 * shortcut that wraps the same two dependencies in a new factory.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class AreaProductPresenter_Factory implements Factory<AreaProductPresenter> {
  private final MembersInjector<AreaProductPresenter> areaProductPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public AreaProductPresenter_Factory(
      MembersInjector<AreaProductPresenter> areaProductPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    assert areaProductPresenterMembersInjector != null;
    this.areaProductPresenterMembersInjector = areaProductPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public AreaProductPresenter get() {
    // The provider is asked again on every call, and a new presenter is constructed each time, so
    // get() never returns a cached instance. Constructor injection happens first, then member
    // injection on that same object.
    return MembersInjectors.injectMembers(
        areaProductPresenterMembersInjector, new AreaProductPresenter(modelHelperProvider.get()));
  }

  public static Factory<AreaProductPresenter> create(
      MembersInjector<AreaProductPresenter> areaProductPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new AreaProductPresenter_Factory(areaProductPresenterMembersInjector, modelHelperProvider);
  }
}
