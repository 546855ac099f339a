/*
 * Builds AddressPresenter instances for Dagger. get() takes a ModelHelper from the stored provider
 * and passes it to the presenter's constructor. It then runs the members injector over the new
 * object and returns that same object, so constructor injection always happens before member
 * injection.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> addressPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public AddressPresenter_Factory(
      MembersInjector<AddressPresenter> addressPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null argument is stored as is and surfaces only when get() uses it.
    assert addressPresenterMembersInjector != null;
    this.addressPresenterMembersInjector = addressPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public AddressPresenter get() {
    return MembersInjectors.injectMembers(
        addressPresenterMembersInjector, new AddressPresenter(modelHelperProvider.get()));
  }

  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> addressPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new AddressPresenter_Factory(addressPresenterMembersInjector, modelHelperProvider);
  }
}
