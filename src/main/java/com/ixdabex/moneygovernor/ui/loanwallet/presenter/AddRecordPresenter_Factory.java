/*
 * Builds AddRecordPresenter instances for Dagger. get takes a ModelHelper from the provider and
 * constructs the presenter with it. It then runs the members injector on that new object before
 * returning it. create is a static shortcut to the constructor.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class AddRecordPresenter_Factory implements Factory<AddRecordPresenter> {
  private final MembersInjector<AddRecordPresenter> addRecordPresenterMembersInjector;
  private final Provider<ModelHelper> modelHelperProvider;

  public AddRecordPresenter_Factory(
      MembersInjector<AddRecordPresenter> addRecordPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Both asserts run only when the JVM has assertions enabled. Otherwise a null is stored, and
    // it only causes trouble later, in get.
    assert addRecordPresenterMembersInjector != null;
    this.addRecordPresenterMembersInjector = addRecordPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public AddRecordPresenter get() {
    // Each call reads the provider again and constructs a new presenter, then returns the object
    // that injectMembers hands back.
    return MembersInjectors.injectMembers(
        addRecordPresenterMembersInjector, new AddRecordPresenter(modelHelperProvider.get()));
  }

  public static Factory<AddRecordPresenter> create(
      MembersInjector<AddRecordPresenter> addRecordPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new AddRecordPresenter_Factory(addRecordPresenterMembersInjector, modelHelperProvider);
  }
}
