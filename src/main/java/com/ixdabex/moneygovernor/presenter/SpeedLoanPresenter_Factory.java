/*
 * Builds SpeedLoanPresenter instances for Dagger by asking the provider for a ModelHelper,
 * constructing the presenter with it and running the members injector on the result. create is a
 * static shorthand for the constructor.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class SpeedLoanPresenter_Factory implements Factory<SpeedLoanPresenter> {
  private final MembersInjector<SpeedLoanPresenter> speedLoanPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public SpeedLoanPresenter_Factory(
      MembersInjector<SpeedLoanPresenter> speedLoanPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Checked only when assertions are enabled at runtime; without them a null injector or
    // provider is stored silently.
    assert speedLoanPresenterMembersInjector != null;
    this.speedLoanPresenterMembersInjector = speedLoanPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public SpeedLoanPresenter get() {
    // A fresh presenter is built on every get call, using whatever ModelHelper the provider
    // returns at that moment.
    return MembersInjectors.injectMembers(
        speedLoanPresenterMembersInjector, new SpeedLoanPresenter(modelHelperProvider.get()));
  }

  public static Factory<SpeedLoanPresenter> create(
      MembersInjector<SpeedLoanPresenter> speedLoanPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new SpeedLoanPresenter_Factory(speedLoanPresenterMembersInjector, modelHelperProvider);
  }
}
