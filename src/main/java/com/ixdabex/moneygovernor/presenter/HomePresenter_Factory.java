/*
 * Gives Dagger its way to build a HomePresenter. Each get() asks the ModelHelper provider for a
 * helper, constructs a new presenter with it, and runs the members injector on the presenter
 * before returning it.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These asserts run only when assertions are enabled, so by default a null argument is stored
    // and fails later in get().
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public HomePresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the constructor has run. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(modelHelperProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // A static way to obtain the factory; it adds no checks beyond the constructor's.
    return new HomePresenter_Factory(homePresenterMembersInjector, modelHelperProvider);
  }
}
