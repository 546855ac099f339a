/*
 * Lets Dagger build an IDCardAccreditationPresenter. Each get() constructs a new presenter with
 * whatever ModelHelper the provider returns at that moment, runs the members injector on it, and
 * returns it. create is the static way to obtain the factory.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class IDCardAccreditationPresenter_Factory
    implements Factory<IDCardAccreditationPresenter> {
  private final MembersInjector<IDCardAccreditationPresenter> iDCardAccreditationPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public IDCardAccreditationPresenter_Factory(
      MembersInjector<IDCardAccreditationPresenter> iDCardAccreditationPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Checked only when the JVM runs with assertions enabled. Otherwise a null is stored and
    // surfaces on the first get().
    assert iDCardAccreditationPresenterMembersInjector != null;
    this.iDCardAccreditationPresenterMembersInjector = iDCardAccreditationPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public IDCardAccreditationPresenter get() {
    // The constructor runs before member injection, so injected fields are not yet set inside the
    // presenter's constructor.
    return MembersInjectors.injectMembers(
        iDCardAccreditationPresenterMembersInjector,
        new IDCardAccreditationPresenter(modelHelperProvider.get()));
  }

  public static Factory<IDCardAccreditationPresenter> create(
      MembersInjector<IDCardAccreditationPresenter> iDCardAccreditationPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Adds no checks beyond the constructor's.
    return new IDCardAccreditationPresenter_Factory(
        iDCardAccreditationPresenterMembersInjector, modelHelperProvider);
  }
}
