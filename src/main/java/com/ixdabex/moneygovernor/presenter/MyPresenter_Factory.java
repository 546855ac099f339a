/*
 * Builds MyPresenter instances for Dagger. Each get call takes a ModelHelper from the provider,
 * constructs a new presenter with it, and then runs the members injector on that object before
 * returning it.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> myPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, inside get.
    assert myPresenterMembersInjector != null;
    this.myPresenterMembersInjector = myPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public MyPresenter get() {
    // A new presenter is built on every call; this factory keeps no instance between calls.
    return MembersInjectors.injectMembers(
        myPresenterMembersInjector, new MyPresenter(modelHelperProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new MyPresenter_Factory(myPresenterMembersInjector, modelHelperProvider);
  }
}
